// Stand-in for the ad SDK's banner logger.
package adlog;

import android.util.Log;

public final class AdLogger {
    public static void logError(Throwable throwable) {
        Log.e("Ads", "Ad manager call failed.", throwable);
    }
}

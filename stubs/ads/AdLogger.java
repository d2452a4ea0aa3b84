// Stand-in for the ad SDK's logger.
package ads;

import android.util.Log;

public final class AdLogger {
    public static void warn(Throwable throwable) {
        Log.w("Ads", "Ad service call failed.", throwable);
    }
}

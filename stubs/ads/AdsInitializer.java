// Stand-in for the ad SDK's initializer: there is no ad server, so it only logs.
package ads;

import android.content.Context;
import android.util.Log;

public final class AdsInitializer {
    /**
     * The listener is never called here, unlike the SDK's initialize, which calls it once
     * initialization completes.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.d("Ads", "Ads initialized (no ad server).");
    }
}

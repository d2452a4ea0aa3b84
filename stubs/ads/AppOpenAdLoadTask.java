// Stand-in for the ad SDK's app-open load task: there is no ad server, so every load ends in "no fill".
package ads;

import android.content.Context;
import android.util.Log;

import app.palette.AdRequestFactory;

public final class AppOpenAdLoadTask {
    public final Context context;
    public final AdRequestData payload;
    public final AdLoadCallback callback;
    // The request the latest load built.
    public static AdRequestParcel lastRequest;

    /**
     * The ad unit id and orientation are dropped here; the SDK's task sends both with its request.
     */
    public AppOpenAdLoadTask(Context context, String adUnitId, AdRequestData payload, int orientation, AdLoadCallback callback) {
        this.context = context;
        this.payload = payload;
        this.callback = callback;
    }

    public void load() {
        lastRequest = AdRequestFactory.createAdRequest(context, payload);
        Log.d("Ads", "App open ad request built; no ad server: no fill.");
        final AdLoadCallback loadCallback = this.callback;
        MainThread.handler.post(() -> loadCallback.onAdFailedToLoad(new LoadAdError(3, "no fill")));
    }
}

// Stand-in for the ad SDK's background app-open load: the same load as AppOpenAdLoadTask (no fill).
package loader;

import android.content.Context;

import ads.AppOpenAdLoadTask;
import request.AdRequestData;

public final class BackgroundLoad implements Runnable {
    public final Context context;
    public final AdRequestData request;
    public final ads.AdLoadCallback callback;

    public BackgroundLoad(Context context, AdRequestData request, ads.AdLoadCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The caller hands no ad unit here.
        new AppOpenAdLoadTask(context, null, request.payload, 1, callback).load();
    }
}

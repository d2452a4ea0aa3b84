// Stand-in for the ad SDK's banner ad manager: no ad server, so a load builds its request and gets no fill.
package adclient;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import ads.AdRequestData;
import ads.AdRequestParcel;
import app.palette.AdRequestFactory;

public final class AdManagerBinder {
    public final Context context;
    public AdRequestParcel lastRequest;
    public boolean paused = false;
    public boolean destroyed = false;

    public AdManagerBinder(Context context) {
        this.context = context;
    }

    public void load(AdRequestData data) {
        lastRequest = AdRequestFactory.createAdRequest(context, data);
        Log.d("Ads", "Banner ad request built; no ad server: no fill.");
    }

    public void pause() throws RemoteException {
        paused = true;
    }

    public void resume() throws RemoteException {
        paused = false;
    }

    public void destroy() throws RemoteException {
        destroyed = true;
    }
}

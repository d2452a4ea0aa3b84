// Stand-in for the ad SDK's app-open ad service: showing (code 4) has no real ad, so it is shown and at once dismissed.
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdServiceProxy {
    public Parcel obtainData() {
        return Parcel.obtain();
    }

    /**
     * The code is ignored: every call is handled as a show, where a binder proxy would send the
     * call to the service under that code.
     */
    public void transact(Parcel data, int code) throws RemoteException {
        try {
            // The caller wrote the activity's binder, then the callback holder.
            data.setDataPosition(0);
            CallbackHolder holder = null;
            for (int index = 0; index < 2; index++) {
                IBinder binder = data.readStrongBinder();
                if (binder instanceof CallbackHolder) {
                    holder = (CallbackHolder) binder;
                }
            }
            final FullScreenContentCallback callback = holder.callback;
            if (callback != null) {
                MainThread.handler.post(() -> {
                    callback.onAdShowedFullScreenContent();
                    callback.onAdDismissedFullScreenContent();
                });
            }
        } finally {
            data.recycle();
        }
    }
}

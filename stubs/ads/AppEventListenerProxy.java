// Stand-in for the ad SDK's app-event listener proxy: wraps a binder that is not a local IAppEventListener.
package ads;

import android.os.IBinder;

public final class AppEventListenerProxy implements IAppEventListener {
    public final IBinder binder;

    public AppEventListenerProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}

// Stand-in for the ad SDK's app-event listener proxy (a release build's short name): wraps a binder that is not a local e0_2.
package d2;

import android.os.IBinder;

public final class c0_2 implements e0_2 {
    public final IBinder binder;

    public c0_2(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}

/*
 * Carries a boolean, an app-event listener and a second binder across a Binder boundary in the
 * safe-parcel format. The constructor turns the raw listener binder into an IAppEventListener, and
 * writeToParcel turns it back into a binder. Fields 1 to 3 are written in the same order as the
 * constructor's arguments.
 */
package ads.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import ads.AppEventListenerProxy;
import ads.IAppEventListener;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.SafeParcelCreator;

public final class AppEventParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new SafeParcelCreator(13);
    public final boolean flag;
    public final IAppEventListener listener;
    public final IBinder binder;

    public AppEventParcel(boolean flag, IBinder listenerBinder, IBinder binder) {
        this.flag = flag;
        IAppEventListener appEventListener = null;
        // A null listener binder leaves listener null, and writeToParcel then writes a null binder
        // as field 2.
        if (listenerBinder != null) {
            // When the binder's own object lives in this process and is already an
            // IAppEventListener, it is used directly. Otherwise a proxy is built around the binder.
            IInterface queryLocalInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            appEventListener = queryLocalInterface instanceof IAppEventListener ? (IAppEventListener) queryLocalInterface : new AppEventListenerProxy(listenerBinder);
        }
        this.listener = appEventListener;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Must pair with finishObjectHeader below, which uses this position to fill in the
        // object's total size.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.flag);
        IAppEventListener iInterface = this.listener;
        // asBinder gets the binder back from either a local listener or the proxy. The true
        // argument makes a null binder still be written as field 2 rather than left out.
        SafeParcelWriter.writeIBinder(parcel, 2, iInterface == null ? null : iInterface.asBinder(), true);
        SafeParcelWriter.writeIBinder(parcel, 3, this.binder, true);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}

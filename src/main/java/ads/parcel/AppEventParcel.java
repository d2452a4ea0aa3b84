package ads.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import d2.c0_2;
import d2.d0_2;
import d2.e0_2;

import w2.a0_2;

public final class AppEventParcel extends n2.a_2 {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new androidx.activity.result.a_2(13);
    public final boolean flag;
    public final e0_2 listener;
    public final IBinder binder;

    /**
     * A null listenerBinder leaves listener null, and writeToParcel then writes a null binder in
     * field 2.
     */
    public AppEventParcel(boolean flag, IBinder listenerBinder, IBinder binder) {
        this.flag = flag;
        e0_2 appEventListener = null;
        if (listenerBinder != null) {
            int ignored = d0_2.a;
            // When the binder's own object lives in this process and is already an e0_2, it is
            // used directly. Otherwise a new c0_2 is built around the binder.
            IInterface queryLocalInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            appEventListener = queryLocalInterface instanceof e0_2 ? (e0_2) queryLocalInterface : new c0_2(listenerBinder);
        }
        this.listener = appEventListener;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = a0_2.Y(parcel, 20293);
        a0_2.Q(parcel, 1, this.flag);
        e0_2 iInterface = this.listener;
        // The listener goes back out as its binder so the parcel carries the same object that was
        // passed in.
        a0_2.S(parcel, 2, iInterface == null ? null : iInterface.asBinder());
        a0_2.S(parcel, 3, this.binder);
        a0_2.a0(parcel, headerPosition);
    }
}

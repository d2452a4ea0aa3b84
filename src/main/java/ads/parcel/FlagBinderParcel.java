package ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import w2.a0_2;

/**
 * Parcel payload written as a flag and a binder under field ids 1 and 2; renumbering or reordering
 * them changes the written layout.
 */
public final class FlagBinderParcel extends n2.a_2 {
    public static final Parcelable.Creator<FlagBinderParcel> CREATOR = new androidx.activity.result.a_2(12);
    public final boolean flag;
    public final IBinder binder;

    public FlagBinderParcel(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is passed to a0_2.a0 after the fields are written, so every field
        // write must sit between these two calls.
        int headerPosition = a0_2.Y(parcel, 20293);
        a0_2.Q(parcel, 1, this.flag);
        a0_2.S(parcel, 2, this.binder);
        a0_2.a0(parcel, headerPosition);
    }
}

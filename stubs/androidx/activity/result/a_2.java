// Stand-in for a release build's short-named shared Parcelable.Creator (kind 12 FlagBinderParcel, 13 AppEventParcel); reads back the format w2.a0_2 writes.
package androidx.activity.result;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import ads.parcel.AppEventParcel;
import ads.parcel.FlagBinderParcel;

public final class a_2 implements Parcelable.Creator {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Object header: id, then the size of the fields.
        in.readInt();
        int size = in.readInt();
        int end = in.dataPosition() + size;
        boolean flag = false;
        IBinder binder2 = null;
        IBinder binder3 = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            int fieldSize = in.readInt();
            int next = in.dataPosition() + fieldSize;
            if (fieldSize > 0) {
                switch (field) {
                    case 1:
                        flag = in.readInt() != 0;
                        break;
                    case 2:
                        binder2 = in.readStrongBinder();
                        break;
                    case 3:
                        binder3 = in.readStrongBinder();
                        break;
                    default:
                        break;
                }
            }
            // Unknown fields are skipped.
            in.setDataPosition(next);
        }
        in.setDataPosition(end);
        switch (kind) {
            case 12:
                return new FlagBinderParcel(flag, binder2);
            case 13:
                return new AppEventParcel(flag, binder2, binder3);
            default:
                throw new IllegalStateException("No parcel of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 12:
                return new FlagBinderParcel[size];
            case 13:
                return new AppEventParcel[size];
            default:
                throw new IllegalStateException("No parcel of kind " + kind);
        }
    }
}

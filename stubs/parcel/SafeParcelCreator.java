// Stand-in for the ad SDK's shared Parcelable.Creator (kind 12 FlagBinderParcel, 13 AppEventParcel); reads back what SafeParcelWriter wrote.
package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import ads.parcel.AppEventParcel;
import ads.parcel.FlagBinderParcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelCreator implements Parcelable.Creator {
    public final int kind;

    public SafeParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        boolean flag = false;
        IBinder binder2 = null;
        IBinder binder3 = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    flag = SafeParcelReader.readBoolean(in, header);
                    break;
                case 2:
                    binder2 = SafeParcelReader.readIBinder(in, header);
                    break;
                case 3:
                    binder3 = SafeParcelReader.readIBinder(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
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

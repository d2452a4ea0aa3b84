// Stand-in for the ad SDK's parcel writer helpers (a release build's short name); androidx.activity.result.a_2 reads this format back.
package w2;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Format: int object id, int size of what follows; then per field: int field id, int size of the
 * field's payload, the payload. A boolean is an int 0 or 1; a binder is a strong binder, and a
 * null binder is a field of size 0 with no payload.
 */
public final class a0_2 {
    private a0_2() {
    }

    /** Writes the object header and returns the position where its size goes (see a0). */
    public static int Y(Parcel parcel, int id) {
        parcel.writeInt(id);
        int sizePosition = parcel.dataPosition();
        parcel.writeInt(0);
        return sizePosition;
    }

    public static void Q(Parcel parcel, int field, boolean value) {
        parcel.writeInt(field);
        parcel.writeInt(4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void S(Parcel parcel, int field, IBinder binder) {
        parcel.writeInt(field);
        int sizePosition = parcel.dataPosition();
        parcel.writeInt(0);
        if (binder != null) {
            parcel.writeStrongBinder(binder);
            writeSize(parcel, sizePosition);
        }
    }

    /** Writes the size of everything after the header into the header at headerPos. */
    public static void a0(Parcel parcel, int headerPos) {
        writeSize(parcel, headerPos);
    }

    private static void writeSize(Parcel parcel, int sizePosition) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizePosition);
        parcel.writeInt(end - sizePosition - 4);
        parcel.setDataPosition(end);
    }
}

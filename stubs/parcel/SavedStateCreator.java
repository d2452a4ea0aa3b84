// Stand-in for the material library's shared Parcelable.ClassLoaderCreator (kind 4 SavedBehaviorState).
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import layout.behavior.SavedBehaviorState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        switch (kind) {
            case 4:
                return new SavedBehaviorState(in, loader);
            default:
                throw new IllegalStateException("No parcel of kind " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 4:
                return new SavedBehaviorState[size];
            default:
                throw new IllegalStateException("No parcel of kind " + kind);
        }
    }
}

// Stand-in for a release build's short-named shared Parcelable.ClassLoaderCreator (kind 4 SavedBehaviorState).
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import layout.behavior.SavedBehaviorState;

public final class f3_2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public f3_2(int kind) {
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

// Stand-in for AndroidX customview's AbsSavedState (a release build's short name): a saved state that carries its super state in a.
package n0;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class b_2 implements Parcelable {
    /** The super state; subclasses write it first in writeToParcel. */
    public final Parcelable a;

    /** Reads the super state from source, with loader for its class. */
    public b_2(Parcel source, ClassLoader loader) {
        this.a = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

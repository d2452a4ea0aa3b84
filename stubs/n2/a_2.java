// Stand-in for the ad SDK's abstract parcelable base (a release build's short name).
package n2;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}

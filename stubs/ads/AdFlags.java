// Stand-in for the ad SDK's flag set: init has nothing to set up; background loading is off.
package ads;

import android.content.Context;

public final class AdFlags {
    public static final Flag backgroundLoad = new Flag("backgroundLoad", Boolean.FALSE);

    public static void init(Context context) {
    }
}

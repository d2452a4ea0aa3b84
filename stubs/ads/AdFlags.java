// Stand-in for the ad SDK's flag set: init only records that it ran; background loading is off.
package ads;

import android.content.Context;

public final class AdFlags {
    public static final Flag backgroundLoad = new Flag("backgroundLoad", Boolean.FALSE);
    public static boolean initialized = false;

    public static void init(Context context) {
        initialized = true;
    }
}

// Stand-in for AndroidX core's internal ViewCompat map (a release build's short name); ViewOffsetHelper reads it and ignores it.
package g0;

import java.util.WeakHashMap;

public final class t0_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private t0_2() {
    }
}

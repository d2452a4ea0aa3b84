/*
 * Holds one static WeakHashMap, whose entries drop once their keys become unreachable.
 */
package ads.parcel;

import java.util.WeakHashMap;

public abstract class ObjectCache {
    public static final WeakHashMap cache = new WeakHashMap();
}

/*
 * Immutable pair of a target code and the untyped owner object that a picked colour is applied to.
 */
package callbacks;

/**
 * What a colour pick replaces: target 1 primary, 2 secondary, 3 accent, on the owner activity.
 */
public final class ColorPickCallback {
    public final int target;
    public final Object owner;

    public ColorPickCallback(int target, Object owner) {
        this.target = target;
        this.owner = owner;
    }
}

// Stand-in for the ad SDK's feature flag: a fixed value.
package ads;

public final class Flag {
    public final Object defaultValue;

    /**
     * The name is not kept, and value always gives this default, with no stored override.
     */
    public Flag(String name, Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object value() {
        return defaultValue;
    }
}

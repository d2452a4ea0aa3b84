// Stand-in for the ad SDK's feature flag: a name and a fixed value.
package ads;

public final class Flag {
    public final String name;
    public final Object defaultValue;

    public Flag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object value() {
        return defaultValue;
    }
}

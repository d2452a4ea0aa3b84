// Stand-in for CardView's internal shadow constants (a release build's short names).
package card;

public final class ShadowConstants {
    /** cos 45 degrees: the share of a corner's radius that a rounded corner leaves uncovered is 1 - this. */
    public static final double CORNER_FACTOR = Math.cos(Math.toRadians(45));

    private ShadowConstants() {
    }
}

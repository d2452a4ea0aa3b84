// Stand-in for AndroidX core's internal text-direction heuristics holder (a release build's short name).
package textdir;

public final class DirectionHeuristics {
    public static final DirectionHeuristic DEFAULT = new DirectionHeuristic() {
    };

    private DirectionHeuristics() {
    }
}

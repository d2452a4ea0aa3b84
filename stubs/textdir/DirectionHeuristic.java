// Stand-in for AndroidX core's internal text-direction heuristic type (a release build's short name); the caller reads only the default one.
package textdir;

public interface DirectionHeuristic {
}

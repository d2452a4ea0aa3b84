// Stand-in for AndroidX core's internal text-direction algorithm interface (a release build's short name).
package textdir;

public interface DirectionAlgorithm {
    /** 0 right-to-left, 1 left-to-right, 2 no strong character in the first count characters. */
    int resolveTextDirection(CharSequence text, int count);
}

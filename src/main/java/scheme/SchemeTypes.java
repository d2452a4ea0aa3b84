/*
 * Maps scheme values numbered from 1 to zero-based ordinals. For example, values(4) gives {1, 2,
 * 3, 4}, ordinal(1) is 0, and a count of 0 yields an empty array.
 */
package scheme;

/**
 * Colour schemes as values 1..n; ordinal 0 is analogous, 1 complementary, 2 triadic and 3 split
 * complementary.
 */
public final class SchemeTypes {
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}

// Stand-in for the ad SDK's content-rating order: null lowest, then unknown strings, then "", G, PG, T, MA.
package ads;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class RatingComparator implements Comparator<String> {
    public static final RatingComparator INSTANCE = new RatingComparator();

    private static final List<String> ORDER = Arrays.asList("", "G", "PG", "T", "MA");

    private static int rank(String rating) {
        if (rating == null) {
            return -2;
        }
        // indexOf gives -1 for an unknown rating: above null, below "".
        return ORDER.indexOf(rating);
    }

    @Override
    public int compare(String first, String second) {
        return Integer.compare(rank(first), rank(second));
    }
}

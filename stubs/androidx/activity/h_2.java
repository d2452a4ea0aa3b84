// Stand-in for a release build's short-named null-check helper (SwipeDismissBehavior checks its view with it).
package androidx.activity;

public final class h_2 {
    private h_2() {
    }

    public static void h(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void g(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}

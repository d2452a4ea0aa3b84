package app.palette;

public final class PlaceholderCallback implements c2.b_2 {
            /**
             * The argument is ignored, and the class declares no members of its own.
             */
            public PlaceholderCallback(int unused) {
            }
        }

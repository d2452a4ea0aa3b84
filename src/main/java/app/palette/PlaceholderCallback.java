/*
 * An ads initialization-complete listener that adds no members of its own.
 */
package app.palette;

public final class PlaceholderCallback implements ads.OnInitializationCompleteListener {
            public PlaceholderCallback(int unused) {
            }
        }

/*
 * Static helpers: one sends a subject and plain text through the system share chooser, the other
 * fails fast when called off the main thread.
 */
package common;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

public final class Helpers {
    /**
     * Shares plain text through a chooser.
     */
    public static void shareValue(Context context, String subject, String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping the intent in a chooser shows the app picker every time. Its title is fixed
        // whatever the text.
        context.startActivity(Intent.createChooser(shareIntent, "Share Color"));
    }

    /**
     * Ads are loaded from the main thread only.
     */
    public static void prepare() {
        // Compares loopers, so any other thread fails with IllegalStateException, including a
        // thread that has no looper at all.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called on main thread.");
        }
    }
}

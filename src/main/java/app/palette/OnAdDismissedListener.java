/*
 * Callback that AppOpenAdManager calls at once when no ad is ready, and passes to the full-screen
 * callback otherwise.
 */
package app.palette;

public interface OnAdDismissedListener {
    void onAdDismissed();
}

/*
 * Reacts to the end of an app-open ad's full-screen display for AppOpenAdManager. Dismissal and
 * show failure take the same path: clear the manager's ad and showing flag, notify the listener,
 * then start a new load for the same activity.
 */
package app.palette;

import android.app.Activity;
import android.util.Log;

import ads.AdError;
import ads.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
        public final Activity activity;
        public final AppOpenAdManager manager;
        public final OnAdDismissedListener listener;

        public AppOpenFullScreenCallback(Activity activity, AppOpenAdManager manager, OnAdDismissedListener listener) {
            this.activity = activity;
            this.manager = manager;
            this.listener = listener;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            this.manager.ad = null;
            this.manager.showing = false;
            Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
            // The listener is told before loadAd is called, so its work runs first on this thread.
            this.listener.onAdDismissed();
            this.manager.loadAd(this.activity);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            this.manager.ad = null;
            this.manager.showing = false;
            Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.message);
            this.listener.onAdDismissed();
            this.manager.loadAd(this.activity);
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Only logs here; the manager's showing flag is not changed on this callback.
            Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
        }
    }

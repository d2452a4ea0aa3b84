/*
 * Receives the result of an app-open ad load and writes it into the shared AppOpenAdManager
 * fields. On success it stores the ad and the load time in epoch milliseconds, and on failure it
 * only clears the loading flag.
 */
package app.palette;

import android.util.Log;

import ads.AdLoadCallback;
import ads.LoadAdError;

import java.util.Date;

public final class AppOpenAdLoadCallback extends AdLoadCallback {
        public final AppOpenAdManager manager;

        public AppOpenAdLoadCallback(AppOpenAdManager manager) {
            this.manager = manager;
        }

        @Override
        public void onAdLoaded(Object loadedAd) {
            ads.LoadedAppOpenAd ad = (ads.LoadedAppOpenAd) loadedAd;
            this.manager.ad = ad;
            this.manager.loading = false;
            this.manager.loadTime = (new Date()).getTime();
            Log.d("AppOpenAdManager", "onAdLoaded.");
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // On failure any previously stored ad is left as it was.
            this.manager.loading = false;
            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.message);
        }
    }

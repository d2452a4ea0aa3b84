package app.palette;

import android.util.Log;

import java.util.Date;

public final class AppOpenAdLoadCallback extends q2.a_2 {
        public final AppOpenAdManager manager;

        public AppOpenAdLoadCallback(AppOpenAdManager manager) {
            super();
            this.manager = manager;
        }

        @Override
        public void J(Object loadedAd) {
            ads.LoadedAppOpenAd ad = (ads.LoadedAppOpenAd) loadedAd;
            // The time is recorded in milliseconds since the epoch when the ad arrives.
            this.manager.ad = ad;
            this.manager.loading = false;
            this.manager.loadTime = (new Date()).getTime();
            Log.d("AppOpenAdManager", "onAdLoaded.");
        }

        @Override
        public void I(x1.k_2 loadAdError) {
            // loading is cleared on both the success and failure paths, so it never stays set
            // after either callback.
            this.manager.loading = false;
            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.b);
        }
    }

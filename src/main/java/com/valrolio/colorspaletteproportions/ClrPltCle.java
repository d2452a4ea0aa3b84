/*
 * Creates the single app-open ad manager when the process starts and begins an ad load at once, so
 * an ad can be ready before the splash ends.
 */
package com.valrolio.colorspaletteproportions;

import android.app.Application;

import app.palette.AppOpenAdManager;

/**
 * The application: it owns the app-open ad manager and starts its first load.
 */
public class ClrPltCle extends Application {
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdManager = new AppOpenAdManager();
        appOpenAdManager.loadAd(this);
    }
}

/*
 * Holds at most one app-open ad and decides when to load it and when to show it. loadAd does
 * nothing while a load is running or a fresh ad is held. Otherwise it either hands the request to
 * a background executor, when both the switch and the flag allow it, or starts a load task
 * directly. Either path gets an AppOpenAdLoadCallback that holds this manager. showAdIfAvailable
 * shows the held ad through a service call. If no fresh ad is held, it releases the listener at
 * once and starts a load. The public fields are state shared with the callbacks built here.
 */
package app.palette;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.Date;

import ads.AdExecutors;
import ads.AdFlags;
import ads.AdLogger;
import ads.AdServiceProxy;
import ads.AdSwitches;
import ads.AppOpenAdLoadTask;
import ads.CallbackHolder;
import ads.Flag;
import ads.LoadedAppOpenAd;
import ads.ParcelHelper;
import builder.RequestBuilder;
import client.ClientRegistry;
import common.Helpers;
import loader.BackgroundLoad;
import request.AdRequestData;
import wrapper.ActivityWrapper;

public final class AppOpenAdManager {
    /**
     * ad and loadTime together decide availability; loading stops overlapping loads, and showing
     * stops a second show while one is on screen.
     */
    public LoadedAppOpenAd ad = null;
    public boolean loading = false;
    public boolean showing = false;
    public long loadTime = 0;

    // A loaded ad counts as available for four hours.
    public final boolean isAdAvailable() {
        // Example: an ad loaded at time T is available until T plus 14,399,999 ms, and the check
        // fails at exactly four hours. A null ad is unavailable whatever loadTime holds.
        return this.ad != null && new Date().getTime() - this.loadTime < 14400000;
    }

    public final void loadAd(Context context) {
        if (this.loading || isAdAvailable()) {
            return;
        }
        // Set before the request is built, so a second call that arrives meanwhile returns at the
        // first check.
        this.loading = true;
        RequestBuilder requestBuilder = new RequestBuilder();
        AdRequestData request = new AdRequestData(requestBuilder);
        AppOpenAdLoadCallback appOpenAdLoadCallback = new AppOpenAdLoadCallback(this);
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        Helpers.prepare();
        AdFlags.init(context);
        // Background loading needs both the static switch and the registry flag to be true;
        // otherwise the load task starts on the calling thread.
        if (((Boolean) AdSwitches.backgroundLoading.value()).booleanValue()) {
            Flag flag = AdFlags.backgroundLoad;
            if (((Boolean) ClientRegistry.instance.flagReader.read(flag)).booleanValue()) {
                AdExecutors.background.execute(new BackgroundLoad(context, request, appOpenAdLoadCallback));
                return;
            }
        }
        new AppOpenAdLoadTask(context, "ca-app-pub-0000000000000000/0000000000", request.payload, 1, appOpenAdLoadCallback).load();
    }

    public final void showAdIfAvailable(Activity activity, OnAdDismissedListener listener) {
        if (this.showing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        if (!isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // The caller is released right away so its flow never waits for an ad, and a load is
            // started for a later call.
            listener.onAdDismissed();
            loadAd(activity);
            return;
        }
        Log.d("AppOpenAdManager", "Will show ad.");
        LoadedAppOpenAd loadedAd = this.ad;
        AppOpenFullScreenCallback appOpenFullScreenCallback = new AppOpenFullScreenCallback(activity, this, listener);
        // The full-screen callback is attached before the service call, so a dismissal or a
        // failure can reach this manager and the listener.
        loadedAd.callbackHolder.callback = appOpenFullScreenCallback;
        // Set before the service call, so any call that arrives during the show returns at the
        // first check.
        this.showing = true;
        try {
            AdServiceProxy service = loadedAd.service;
            ActivityWrapper activityWrapper = new ActivityWrapper(activity);
            CallbackHolder callbackHolder = loadedAd.callbackHolder;
            Parcel data = service.obtainData();
            ParcelHelper.writeBinder(data, activityWrapper);
            ParcelHelper.writeBinder(data, callbackHolder);
            service.transact(data, 4);
        } catch (RemoteException e) {
            AdLogger.warn(e);
            // A show that never reached the service fails like one it reports: reset and go on.
            appOpenFullScreenCallback.onAdFailedToShowFullScreenContent(new ads.AdError(0, String.valueOf(e.getMessage())));
        }
    }
}

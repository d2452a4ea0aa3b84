/*
 * Robolectric tests of the ad and consent flow: the app-open manager made by the application, the
 * banner placed after layout, the consent dialog and its timeout, and the fields of built ad
 * requests. Consent work runs on its own executor, so tests await that executor and then idle the
 * main looper before asserting. The process-wide ads singleton's request configuration is replaced
 * after every test.
 */
package com.valrolio.colorspaletteproportions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import adclient.AdManagerBinder;
import ads.*;
import compat.PostedTask;
import app.palette.*;
import builder.RequestBuilder;
import config.RequestConfig;
import event.Event;

import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsAndConsentTest {
    private static final String HTML = "<html>consent form</html>";
    /**
     * The application Robolectric built; its onCreate has already made the manager and started a
     * load.
     */
    private final ClrPltCle app = (ClrPltCle) RuntimeEnvironment.getApplication();
    private final AppOpenAdManager m = app.appOpenAdManager;
    private final AdComponents parts = AdComponents.from(app);
    private final ConsentManager cm = parts.consentManagerProvider.get();
    private int calls;

    @After
    public void reset() throws Exception {
        // Awaiting an empty task lets queued consent work finish. Replacing the global
        // configuration stops test device ids and child settings from carrying into the next test.
        cm.worker.executor.submit(() -> { }).get();
        MobileAdsState.getInstance().requestConfiguration = new RequestConfig();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void flush() throws Exception {
        // Awaits an empty task on the consent worker, then runs any main-thread work it posted.
        cm.worker.executor.submit(() -> { }).get();
        idle();
    }

    private SharedPreferences prefs() {
        return cm.storage.preferences;
    }

    private ActivityController<ColorsPaletteProportions> main(int status, boolean form) throws Exception {
        // The stored consent status, and the form data or its absence, are set before the activity
        // is built, so its setup sees them.
        prefs().edit().putInt("consent_status", status).commit();
        parts.formLoaderProvider.get().formDataRef.set(form ? new FormData("https://consent.example/", HTML) : null);
        ActivityController<ColorsPaletteProportions> c = Robolectric.buildActivity(ColorsPaletteProportions.class).setup();
        flush();
        return c;
    }

    private static ConsentWebView web(Dialog d) {
        // The consent web view is the first child of the dialog's content view.
        return (ConsentWebView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void answer(ConsentWebView w, String query) {
        assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "consent://answer" + query));
        idle();
    }

    /**
     * Counts how often the ad flow reports that it has ended.
     */
    private final OnAdDismissedListener counter = () -> calls++;

    @Test
    public void appOpenAdLoadsAtStartThenShowsAtSplashEndAndReloads() {
        // Loading began in the application's onCreate. Idling lets that load end without an ad.
        assertTrue(m.loading);
        idle();
        assertFalse(m.loading);
        assertNull(m.ad);

        // A fresh ad is planted so the splash finds one available.
        m.ad = new LoadedAppOpenAd();
        m.loadTime = System.currentTimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ShadowLog.clear();
        // 5.1 s covers the splash timer. The log must show the ad shown and dismissed, then a
        // reload failing with no fill.
        shadowOf(Looper.getMainLooper()).idleFor(5100, TimeUnit.MILLISECONDS);
        List<String> log = new ArrayList<>();
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("AppOpenAdManager")) log.add(i.msg);
        assertEquals(Arrays.asList("Will show ad.", "onAdShowedFullScreenContent.", "onAdDismissedFullScreenContent.",
                "onAdFailedToLoad: no fill"), log);
        assertNull(m.ad);
        assertFalse(m.showing);
        assertFalse(m.loading);
        // After dismissal the splash opens the main screen.
        assertEquals(ColorsPaletteProportions.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appOpenAdRules() {
        idle();
        Activity act = Robolectric.buildActivity(Activity.class).get();
        // With no ad, the listener is called at once and a load starts.
        m.showAdIfAvailable(act, counter);
        assertEquals(1, calls);
        assertTrue(m.loading);
        AppOpenAdLoadTask.lastRequest = null;
        // A second load while one is running builds no request.
        m.loadAd(act);
        assertNull(AppOpenAdLoadTask.lastRequest);
        idle();

        m.ad = new LoadedAppOpenAd();
        // An ad 14,399,000 ms old still counts as available and blocks a new load. At 1000 ms
        // older it does not, so availability ends between those two ages.
        m.loadTime = System.currentTimeMillis() - 14_399_000;
        assertTrue(m.isAdAvailable());
        m.loadAd(act);
        assertFalse(m.loading);
        m.loadTime -= 1000;
        assertFalse(m.isAdAvailable());
        m.showAdIfAvailable(act, counter);
        assertEquals(2, calls);
        assertTrue(m.loading);
        idle();

        m.loadTime = System.currentTimeMillis();
        // A fresh ad is shown. While it shows, a second call neither shows again nor calls the
        // listener.
        m.showAdIfAvailable(act, counter);
        assertTrue(m.showing);
        m.showAdIfAvailable(act, counter);
        assertEquals(2, calls);
        ((AppOpenFullScreenCallback) m.ad.callbackHolder.callback).onAdFailedToShowFullScreenContent(new ads.AdError(0, "failed"));
        assertNull(m.ad);
        assertFalse(m.showing);
        assertEquals(3, calls);
        assertTrue(m.loading);
    }

    @Test
    public void bannerIsPlacedLoadedAndFollowsTheActivity() throws Exception {
        // An activity destroyed before it ever becomes visible is run first, and it must not
        // throw.
        Robolectric.buildActivity(ColorsPaletteProportions.class).create().destroy();
        ActivityController<ColorsPaletteProportions> c = Robolectric.buildActivity(ColorsPaletteProportions.class).create().start().resume();
        c.pause().resume();
        ColorsPaletteProportions a = c.get();
        // Resumes alone add no banner. It appears only once the activity is visible and laid out,
        // then sits in the container with a request sent.
        assertNull(a.bannerView);
        c.visible();
        assertSame(a.adViewContainer, a.bannerView.getParent());
        AdManagerBinder ads = a.bannerView.controller.adManager;
        assertNotNull(ads.lastRequest);
        // Pause, resume and destroy of the activity must reach the banner's ad manager.
        c.pause();
        assertTrue(ads.paused);
        c.resume();
        assertFalse(ads.paused);
        c.pause().stop().destroy();
        assertTrue(ads.destroyed);
    }

    @Test
    public void consentFormShowsWhenRequiredAndReloadsAfterEachAnswer() throws Exception {
        // With status 2 and a form, the dialog shows the form's HTML and evaluates the script that
        // reports it was presented.
        main(2, true);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ConsentWebView w = web(d);
        assertEquals(HTML, shadowOf(w).getLastLoadDataWithBaseURL().data);
        assertTrue(shadowOf(w).getLastEvaluatedJavascript().contains("UMP_messagePresented"));

        // An answer without a status closes the dialog and a new dialog shows.
        answer(w, "");
        assertFalse(d.isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(d, again);
        assertTrue(again.isShowing());

        // Status 3 closes the dialog, and no newer dialog follows.
        answer(web(again), "?status=3");
        assertFalse(again.isShowing());
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void consentFormRules() throws Exception {
        // Without form data, no dialog appears.
        main(2, false);
        assertNull(ShadowDialog.getLatestDialog());

        ActivityController<ColorsPaletteProportions> c = main(2, true);
        Dialog d = ShadowDialog.getLatestDialog();
        FormSession s = web(d).session;
        // Reporting another load on the same session shows a second dialog while the first stays
        // up.
        s.callbackRef.get().formListener.onFormLoaded(s.form);
        idle();
        Dialog reloaded = ShadowDialog.getLatestDialog();
        assertNotSame(d, reloaded);
        assertTrue(d.isShowing());
        assertTrue(reloaded.isShowing());

        // Destroying the activity dismisses every dialog it showed.
        c.pause().stop().destroy();
        assertFalse(d.isShowing());
        assertFalse(reloaded.isShowing());

        List<Event> failures = new ArrayList<>();
        // A fresh form that never loaded times out with code 4 and that message. The
        // already-loaded session reports nothing.
        FormSession hung = new FormFactory(parts, s.formData).createForm();
        hung.callbackRef.set(new FormCallbacks(f -> fail(), failures::add));
        new PostedTask(14, hung).run();
        assertEquals(4, failures.get(0).code);
        assertEquals("Web view timed out.", failures.get(0).message);
        new PostedTask(14, s).run();
        assertEquals(1, failures.size());
    }

    private AdRequestParcel request(RequestBuilder b) {
        return AdRequestFactory.createAdRequest(app, new AdRequestData(b));
    }

    @Test
    public void everyLoadBuildsItsRequest() {
        AdRequestParcel open = AppOpenAdLoadTask.lastRequest;
        // The app-open request made at start has version 8, birthday -1 and null keywords when
        // unset, is not a test device, and has no caller class.
        assertEquals(8, open.version);
        assertEquals(-1, open.birthdayMillis);
        assertNull(open.keywords);
        assertFalse(open.isTestDevice);
        assertNull(open.callerClass);
        ColorsPaletteProportions a = Robolectric.buildActivity(ColorsPaletteProportions.class).setup().get();
        idle();
        AdRequestParcel banner = a.bannerView.controller.adManager.lastRequest;
        // The banner request names PostedTask, whose run started the load, as caller. Child
        // treatment is -1 when neither side sets it.
        assertEquals(PostedTask.class.getName(), banner.callerClass);
        assertEquals(-1, banner.childDirectedTreatment);
    }

    @Test
    public void adRequestRules() {
        // The device counts as a test device when its hash is in the builder's list or in the
        // global configuration. Other ids in the list change nothing.
        String hash = adutil.AdClientUtil.deviceHash(app);
        RequestBuilder b = new RequestBuilder();
        b.testDevices.add("OTHER");
        assertFalse(request(b).isTestDevice);
        b.testDevices.add(hash);
        assertTrue(request(b).isTestDevice);
        RequestConfig config = MobileAdsState.getInstance().requestConfiguration;
        config.testDeviceIds.add(hash);
        assertTrue(request(new RequestBuilder()).isTestDevice);

        // Child treatment 1 wins whether it comes from the builder or from the configuration.
        b.childDirectedTreatment = 1;
        config.childDirectedTreatment = 0;
        assertEquals(1, request(b).childDirectedTreatment);
        b.childDirectedTreatment = 0;
        config.childDirectedTreatment = 1;
        assertEquals(1, request(b).childDirectedTreatment);

        b.keywords.add("palette");
        // The birthday passes through as epoch milliseconds, here one day after the epoch.
        b.birthday = new Date(86_400_000L);
        AdRequestParcel p = request(b);
        assertEquals(Collections.singletonList("palette"), p.keywords);
        assertEquals(86_400_000L, p.birthdayMillis);
    }
}

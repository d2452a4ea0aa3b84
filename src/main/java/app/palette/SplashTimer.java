/*
 * Countdown for the splash screen. Each tick advances the splash's progress counter and its
 * loading bar. When time runs out, it asks the application's AppOpenAdManager to show an ad and
 * passes a DeferredAction as the dismissal listener. If the application is not a ClrPltCle, it
 * logs an error and opens the main activity directly.
 */
package app.palette;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.valrolio.colorspaletteproportions.ClrPltCle;
import com.valrolio.colorspaletteproportions.ColorsPaletteProportions;
import com.valrolio.colorspaletteproportions.Splash;

import compat.DeferredAction;

public final class SplashTimer extends CountDownTimer {
    public final Splash splash;

    public SplashTimer(Splash splash, long millisInFuture) {
        // Ticks every 1000 ms, so progress grows by about one per second of millisInFuture.
        super(millisInFuture, 1000L);
        this.splash = splash;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        final Splash splash = this.splash;
        Application application = splash.getApplication();
        // Without the ad manager there is no dismissal callback, so the fallback branch must start
        // the main screen itself.
        if (application instanceof ClrPltCle) {
            ((ClrPltCle) application).appOpenAdManager.showAdIfAvailable(splash, new DeferredAction(27, this));
        } else {
            Log.e("Splash", "Failed to cast application to MyApplication.");
            splash.startActivity(new Intent(splash, ColorsPaletteProportions.class));
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        Splash splash = this.splash;
        splash.progress++;
        splash.loadingBar.setProgress(splash.progress);
    }
}

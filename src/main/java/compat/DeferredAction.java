/*
 * Listener handed to the app-open ad flow; on the flow's end it acts according to an integer id,
 * and the object it acts on is kept untyped.
 */
package compat;

import android.content.Intent;

import app.palette.OnAdDismissedListener;
import app.palette.SplashTimer;

import com.valrolio.colorspaletteproportions.ColorsPaletteProportions;

/**
 * Runs once the app-open ad flow ends. id 27: the splash, held by a SplashTimer, opens the main
 * screen.
 */
public final class DeferredAction implements OnAdDismissedListener {
    public final int id;
    public final Object target;

    public DeferredAction(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void onAdDismissed() {
        // Any id other than 27 does nothing. For 27 the target must be a SplashTimer, or the cast
        // throws ClassCastException.
        if (id == 27) {
            SplashTimer timer = (SplashTimer) target;
            timer.splash.startActivity(new Intent(timer.splash, ColorsPaletteProportions.class));
        }
    }
}

/*
 * Checks the splash timing. After 3.1 s of main-looper time, the loading bar is expected at 4 with
 * nothing started. By 5.1 s, with no ad ready, the main palette screen must have been started.
 */
package com.valrolio.colorspaletteproportions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void barTicksThenMainScreenOpensWhenNoAdIsReady() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(3100, TimeUnit.MILLISECONDS);
        assertEquals(4, splash.loadingBar.getProgress());
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(2000, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ColorsPaletteProportions.class.getName(), next.getComponent().getClassName());
    }
}

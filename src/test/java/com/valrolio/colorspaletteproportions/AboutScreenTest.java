/*
 * Opens the about screen from the main screen and presses each of its five buttons. It checks the
 * pressed and normal pictures and the intent each button starts. It then makes market links
 * unresolvable and checks that the store button falls back to the store's web page.
 */
package com.valrolio.colorspaletteproportions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutScreenTest {
    /**
     * The event lands at (1,1), inside the view. Idling the main looper afterwards runs anything
     * the touch posted, so a started activity is recorded before the test reads it.
     */
    private static void touch(View v, int action) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, 1, 1, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int picture(View v) {
        // Pictures are compared by the resource id their background drawable was created from.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /**
     * A press is a down then an up. The down must show the pressed picture and the up must restore
     * the normal one, and only then is the started intent read.
     */
    private static Intent press(ClrPltAbb about, View v, int pressed, int normal) {
        touch(v, MotionEvent.ACTION_DOWN);
        assertEquals(pressed, picture(v));
        touch(v, MotionEvent.ACTION_UP);
        assertEquals(normal, picture(v));
        return shadowOf(about).getNextStartedActivity();
    }

    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Returns the intent the chooser offers, after checking that the outer intent really is a
        // chooser.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    @Test
    public void eachButtonShowsItsPressedPictureAndStartsItsIntent() {
        ColorsPaletteProportions main = Robolectric.buildActivity(ColorsPaletteProportions.class).setup().get();
        View abb = main.findViewById(R.id.layabb);
        touch(abb, MotionEvent.ACTION_DOWN);
        touch(abb, MotionEvent.ACTION_UP);
        // The about screen is built from the intent the main screen started for a result, so it
        // runs as it would when opened from that button.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        ClrPltAbb about = Robolectric.buildActivity(ClrPltAbb.class, open).setup().get();
        String pkg = about.getPackageName();

        Intent web = press(about, about.webButton, R.drawable.webk, R.drawable.web);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(about.getString(R.string.strmweb), web.getDataString());

        Intent market = press(about, about.adsButton, R.drawable.adsk, R.drawable.ads);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + pkg, market.getDataString());

        Intent tube = press(about, about.tubeButton, R.drawable.cttubek, R.drawable.cttube);
        assertEquals(Intent.ACTION_VIEW, tube.getAction());
        assertEquals(about.tubeUrl, tube.getDataString());

        Intent share = chosen(press(about, about.shareButton, R.drawable.ctsharek, R.drawable.ctshare));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text must end with the store details link for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + pkg));
        assertFalse(share.hasExtra(Intent.EXTRA_STREAM));
        // startActivity itself copies the text into clip data; no stream may be attached.
        assertEquals(1, share.getClipData().getItemCount());
        assertNull(share.getClipData().getItemAt(0).getUri());
        assertEquals(0, share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent mail = chosen(press(about, about.mailButton, R.drawable.ctmailk, R.drawable.ctmail));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@app.example", mail.getData().getSchemeSpecificPart());
        assertEquals("colorspaletteproportions", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // No app takes market links: the store's web page opens instead.
        shadowOf(about.getApplication()).checkActivities(true);
        String page = "https://play.google.com/store/apps/details?id=" + pkg;
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), new ResolveInfo());
        Intent fallback = press(about, about.adsButton, R.drawable.adsk, R.drawable.ads);
        assertEquals(Intent.ACTION_VIEW, fallback.getAction());
        assertEquals(page, fallback.getDataString());
    }
}

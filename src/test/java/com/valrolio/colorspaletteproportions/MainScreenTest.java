/*
 * Drives the main palette screen under Robolectric. Each test builds the activity with the three
 * static colours reset, then works the cards, sliders, colour picker dialog, harmony spinner and
 * the generate, open-image and save controls through real touch events and clicks. Small helpers
 * turn a slider value or a screen position into touch coordinates, and they run the main looper
 * after each gesture so that posted UI work has landed before anything is checked. assertPalette
 * and assertShares compare the static fields, the preview view and the on-screen widgets in one
 * call, so any of them falling out of step fails the test.
 */
package com.valrolio.colorspaletteproportions;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static com.valrolio.colorspaletteproportions.ColorsPaletteProportions.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;

import app.palette.ColorHarmony;
import app.palette.ColorPickerDialog;
import app.palette.Palette;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.*;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final int BLUE = 0xFF2196F3, GREEN = 0xFF4CAF50, AMBER = 0xFFFFC107;
    private ColorsPaletteProportions a;

    @Before
    public void start() {
        // The colours are static fields, so a value set by one test can still be there in the
        // next; setting them before the build gives every test the same starting palette.
        primaryColor = BLUE;
        secondaryColor = GREEN;
        accentColor = AMBER;
        a = Robolectric.buildActivity(ColorsPaletteProportions.class).setup().get();
        idle();
    }

    private static void idle() {
        // The paused main looper holds posted work until it is idled, so gestures, clicks and
        // spinner changes are followed by this before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View v, int action, float x, float y) {
        // Coordinates are local to the view. The event is recycled once it has been dispatched, so
        // the view must not keep it.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void tap(View v, float x, float y) {
        touch(v, ACTION_DOWN, x, y);
        touch(v, ACTION_UP, x, y);
        idle();
    }

    private static void slide(CustomSlider s, int value) {
        // Treats value as 0 to 100 across the drawn track: x = side padding + track width × value
        // / 100, tapped at mid height. With padding 24 and a 300 px track, value 80 taps at 24 +
        // 240 = 264.
        tap(s, s.getTrackSidePadding() + s.getTrackWidth() * value / 100f, s.getHeight() / 2f);
    }

    private static int bg(View v) {
        // Throws ClassCastException when the background is an image or any other non-colour
        // drawable, so call it only where a plain colour is expected.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private static int hsv(float h, float s, float v) {
        // Hue wraps, and saturation and value are capped at 1, because the expected harmony
        // colours add up to 180° to the hue and scale s and v by up to 1.4; for example, a hue of
        // 300 + 90 = 390 becomes 30.
        return Color.HSVToColor(new float[]{h % 360, Math.min(1f, s), Math.min(1f, v)});
    }

    private static int bars(ColorPickerDialog d) {
        return Color.rgb(d.redSeekBar.getProgress(), d.greenSeekBar.getProgress(), d.blueSeekBar.getProgress());
    }

    /**
     * Joining the three values into one string makes a failed assertEquals print the whole triple,
     * not just the first value that differs.
     */
    private String colours(int p, int s, int c) {
        return p + " " + s + " " + c;
    }

    /**
     * Checks the same triple in three places: the activity's static fields, the live preview's
     * fields and the backgrounds of the three cards.
     */
    private void assertPalette(int p, int s, int c) {
        String want = colours(p, s, c);
        assertEquals(want, colours(primaryColor, secondaryColor, accentColor));
        assertEquals(want, colours(a.livePreviewView.primaryColor, a.livePreviewView.secondaryColor, a.livePreviewView.accentColor));
        assertEquals(want, colours(a.primaryColorView.getCardBackgroundColor().getDefaultColor(),
                a.secondaryColorView.getCardBackgroundColor().getDefaultColor(), a.accentColorView.getCardBackgroundColor().getDefaultColor()));
    }

    /**
     * Opens the picker by clicking the card, then can set a colour and click a dialog button. A 0
     * skips either step, so transparent black (0) can't be passed as a colour. The dialog is
     * returned even after it closes, so callers can check isShowing.
     */
    private ColorPickerDialog pick(CardView card, int colour, int button) {
        card.performClick();
        idle();
        ColorPickerDialog d = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        if (colour != 0) d.setColor(colour);
        if (button != 0) d.findViewById(button).performClick();
        idle();
        return d;
    }

    @Test
    public void pickColourOnPrimaryCard() {
        ColorPickerDialog d = pick(a.primaryColorView, 0, 0);
        SeekBar red = d.redSeekBar;
        // The picker opens preset to the card's colour, both on all three bars and in the colour
        // field's private "color" field.
        assertEquals(BLUE, bars(d));
        assertEquals(BLUE, (int) ReflectionHelpers.getField(d.colorPicker, "color"));
        // A tap at three quarters of the red bar moves only red. Green and blue keep BLUE's 0x96
        // and 0xF3, which is why c is rebuilt from those two values.
        tap(red, red.getWidth() * 0.75f, red.getHeight() / 2f);
        int r = red.getProgress(), c = Color.rgb(r, 0x96, 0xF3);
        assertNotEquals(0x21, r);
        assertEquals(String.valueOf(r), d.redValue.getText().toString());
        assertEquals(c, bg(d.colorPreview));
        assertEquals(c, (int) ReflectionHelpers.getField(d.colorPicker, "color"));

        ColorPickerView field = d.colorPicker;
        float x = field.getWidth() / 3f, y = field.getHeight() * 0.7f;
        // Only ACTION_DOWN is sent, so the colour must apply on touch down with no release. It
        // must equal colorAt for the same point and field size.
        touch(field, ACTION_DOWN, x, y);
        c = ColorPickerView.colorAt(x, y, field.getWidth(), field.getHeight());
        assertEquals(c, bars(d));
        assertEquals(c, bg(d.colorPreview));
        assertEquals(String.valueOf(Color.green(c)), d.greenValue.getText().toString());
        // Select closes the dialog and writes the colour to the primary slot only.
        d.findViewById(R.id.selectButton).performClick();
        assertFalse(d.isShowing());
        assertPalette(c, GREEN, AMBER);
    }

    @Test
    public void pickerTargetsCancelAndHarmony() {
        // Each card targets its own slot. Secondary becomes red, accent opens on AMBER and takes
        // blue, and a cancelled pick on primary leaves BLUE in place.
        pick(a.secondaryColorView, Color.RED, R.id.selectButton);
        ColorPickerDialog d = pick(a.accentColorView, 0, 0);
        assertEquals(AMBER, bars(d));
        d.setColor(Color.BLUE);
        d.findViewById(R.id.selectButton).performClick();
        assertFalse(pick(a.primaryColorView, Color.GREEN, R.id.cancelButton).isShowing());
        assertPalette(BLUE, Color.RED, Color.BLUE);
        // With Triadic chosen, picking pure red (hue 0) puts hue 120, pure green, in secondary and
        // hue 240, pure blue, in accent, replacing the earlier manual picks.
        a.harmonySpinner.setSelection(3); // Triadic
        pick(a.primaryColorView, Color.RED, R.id.selectButton);
        assertPalette(Color.RED, Color.GREEN, Color.BLUE);
    }

    @Test
    public void sliderRescalesShares() {
        // Sliding primary to 80 rescales all three shares to a total of 100. The expected 67, 25
        // and 8 match 80, 30 and 10 scaled by 100/120 (66.7, 25, 8.3) and then rounded.
        slide(a.primarySlider, 80);
        assertShares(67, 25, 8);
        assertEquals(colours(BLUE, GREEN, AMBER), colours(a.primaryLabel.getCurrentTextColor(),
                a.secondaryLabel.getCurrentTextColor(), a.accentLabel.getCurrentTextColor()));
        // With no image chosen, the background is BLUE moved half way to white in each channel,
        // rounded down: 33 + 222/2 = 144, 150 + 105/2 = 202, 243 + 12/2 = 249.
        assertEquals(Color.rgb(0x21 + 111, 0x96 + 52, 0xF3 + 6), bg(a.layBackground));
    }

    /**
     * Each share is checked in three places: the percent label, the slider value truncated to int,
     * and the preview proportion rounded.
     */
    private void assertShares(int p, int s, int c) {
        assertEquals(p + "% " + s + "% " + c + "%", a.primaryPercentText.getText() + " "
                + a.secondaryPercentText.getText() + " " + a.accentPercentText.getText());
        assertEquals(p + " " + s + " " + c, (int) a.primarySlider.getValue() + " " + (int) a.secondarySlider.getValue()
                + " " + (int) a.accentSlider.getValue());
        assertEquals(p + " " + s + " " + c, Math.round(a.livePreviewView.primaryProportion) + " "
                + Math.round(a.livePreviewView.secondaryProportion) + " " + Math.round(a.livePreviewView.accentProportion));
    }

    @Test
    public void normalizeClampsRoundsAndFillsPrimary() {
        // Each row gives three inputs, then the expected shares. 150, −20, 50 clamps to 100, 0, 50
        // and scales to 67, 0, 33. Three equal shares round to 33 each, and primary takes the
        // missing point to reach 100. All zeros give primary 100. A valid split is kept as it is.
        // 0, 1, 7 gives 12.5 and 87.5, which are expected as 12 and 88 so that the total stays
        // 100.
        int[][] cases = {{150, -20, 50, 67, 0, 33}, {50, 50, 50, 34, 33, 33}, {0, 0, 0, 100, 0, 0}, {10, 20, 70, 10, 20, 70}, {0, 1, 7, 0, 12, 88}};
        for (int[] c : cases) {
            a.primaryProportion = c[0];
            a.secondaryProportion = c[1];
            a.accentProportion = c[2];
            a.normalizeProportions();
            assertShares(c[3], c[4], c[5]);
        }
        // After the last case, accent holds 88, secondary 12 and primary 0, and the labels are
        // expected to show AMBER, GREEN and BLUE. This fits labels coloured by share rank, largest
        // first, rather than by slot.
        assertEquals(colours(AMBER, GREEN, BLUE), colours(a.primaryLabel.getCurrentTextColor(),
                a.secondaryLabel.getCurrentTextColor(), a.accentLabel.getCurrentTextColor()));
    }

    @Test
    public void harmonyDerivesFromPrimary() {
        float[] p = new float[3];
        Color.colorToHSV(BLUE, p);
        float h = p[0], s = p[1], v = p[2];
        // Each row holds a spinner position, then the hue offsets expected for secondary and
        // accent. For these schemes, saturation and value stay those of BLUE.
        int[][] hues = {{2, 30, 330}, {3, 120, 240}, {4, 150, 210}, {5, 90, 180}, {6, 60, 240}, {8, 150, 240}};
        for (int[] c : hues) {
            a.harmonySpinner.setSelection(c[0]);
            idle();
            assertPalette(BLUE, hsv(h + c[1], s, v), hsv(h + c[2], s, v));
        }
        // These schemes also scale saturation or value, which hsv caps at 1. Custom (0) runs last,
        // so it shows that choosing Custom keeps Compound's colours rather than deriving new ones.
        int[][] special = {{1, hsv(h + 180, s, v), hsv(h + 150, s * 1.2f, v)}, // Complementary
                {7, hsv(h, s * 0.6f, v * 1.2f), hsv(h, s * 1.4f, v * 0.8f)}, // Monochromatic
                {9, hsv(h + 150, s, v), hsv(h + 30, s * 1.1f, v * 0.9f)}, // Compound
                {0, hsv(h + 150, s, v), hsv(h + 30, s * 1.1f, v * 0.9f)}}; // Custom leaves them
        for (int[] c : special) {
            a.harmonySpinner.setSelection(c[0]);
            idle();
            assertPalette(BLUE, c[1], c[2]);
        }
    }

    private static int hueStep(int from, int to) {
        float[] f = new float[3], t = new float[3];
        Color.colorToHSV(from, f);
        Color.colorToHSV(to, t);
        // Rounds the hue difference from "from" to "to" to the nearest 30°, in the range 0 to 330,
        // which absorbs small drift from the int colour round trip. A difference of −10 becomes
        // 350, rounds to 12 steps, which is 360, and wraps to 0.
        return Math.round((t[0] - f[0] + 360) % 360 / 30) * 30 % 360;
    }

    @Test
    public void generateMakesPaletteOfOneOfFourSchemes() {
        // A fixed seed makes the 24 generated palettes repeat from run to run. The final check
        // needs all four schemes to appear among them, and nothing else.
        ColorHarmony.random.setSeed(7);
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 24; i++) {
            int old = primaryColor;
            // Each tap must change primary and keep the fields, preview and cards in step. The
            // pair of hue steps names the scheme; for example, "180 0" is a complement plus an
            // accent on primary's own hue.
            tap(a.layGen, 1, 1);
            assertNotEquals(old, primaryColor);
            assertPalette(primaryColor, secondaryColor, accentColor);
            seen.add(hueStep(primaryColor, secondaryColor) + " " + hueStep(primaryColor, accentColor));
        }
        assertEquals(new HashSet<>(Arrays.asList("30 330", "180 0", "120 240", "150 210")), seen);
    }

    @Test
    public void backgroundImagePickedClearedOrCancelled() throws Exception {
        tap(a.layOpen, 1, 1);
        IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT + " image/* true 1", open.intent.getAction() + " " + open.intent.getType()
                + " " + open.intent.hasCategory(Intent.CATEGORY_OPENABLE) + " " + open.requestCode);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 3×2 PNG is served for the uri through the shadow content resolver, so the result
        // handling decodes an actual image.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri uri = Uri.parse("content://pictures/bg.png");
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(a).receiveResult(open.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Drawable image = a.layBackground.getBackground();
        Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
        assertEquals("3x2", bitmap.getWidth() + "x" + bitmap.getHeight());
        // Moving a slider must not repaint over a chosen image; the very same drawable stays.
        slide(a.accentSlider, 90);
        assertSame(image, a.layBackground.getBackground());

        // Tapping open while an image is set clears the image instead, and the next slide brings
        // back the lightened colour background.
        tap(a.layOpen, 1, 1);
        assertNull(a.layBackground.getBackground());
        slide(a.accentSlider, 20);
        Drawable tint = a.layBackground.getBackground();
        assertEquals(a.livePreviewView.lightenDominantColor(), ((ColorDrawable) tint).getColor());

        // With no image set, the tap opens the picker again, and a cancelled result leaves the
        // background unchanged.
        tap(a.layOpen, 1, 1);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertSame(tint, a.layBackground.getBackground());
    }

    @Test
    public void previewBandTapSharesItsColour() {
        LivePreviewView pv = a.livePreviewView;
        // The view is drawn once into an off-screen bitmap at its laid-out size, so its drawing
        // pass has run before it is touched.
        pv.draw(new Canvas(Bitmap.createBitmap(pv.getWidth(), pv.getHeight(), Bitmap.Config.ARGB_8888)));
        String[] want = {"Primary Color: #2196F3\nRGB(33,150,243)", "Secondary Color: #4CAF50\nRGB(76,175,80)",
                "Accent Color: #FFC107\nRGB(255,193,7)"};
        // Heights of 30%, 75% and 95% fall in the primary, secondary and accent bands, in that
        // order. A single ACTION_DOWN is expected to start a chooser that wraps ACTION_SEND with
        // the band's hex and RGB text.
        int[] percent = {30, 75, 95};
        for (int i = 0; i < 3; i++) {
            touch(pv, ACTION_DOWN, pv.getWidth() / 2f, pv.getHeight() * percent[i] / 100f);
            Intent chooser = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(want[i], share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    private Palette saveAs(String name) {
        tap(a.saveButton, 1, 1);
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.paletteNameInput)).setText(name);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Palette saved successfully", ShadowToast.getTextOfLatestToast());
        List<Palette> all = a.paletteDatabaseHelper.getAllPalettes();
        // Returns the palette just saved, whatever order getAllPalettes uses. With only "Sea"
        // stored, both ends are that row; once a second palette exists, the end that isn't "Sea"
        // is the new one.
        return all.get(0).name.equals("Sea") ? all.get(all.size() - 1) : all.get(0);
    }

    @Test
    public void saveStoresPaletteWithNameOrMillis() {
        slide(a.primarySlider, 80);
        Palette p = saveAs("Sea");
        // The save comes right after the slide, so the stored shares are the rescaled 67, 25, 8
        // and the colours are the untouched defaults.
        assertEquals("Sea " + colours(BLUE, GREEN, AMBER) + " 67 25 8", p.name + " " + colours(p.primaryColor, p.secondaryColor,
                p.accentColor) + " " + p.primaryProportion + " " + p.secondaryProportion + " " + p.accentProportion);
        long before = System.currentTimeMillis();
        // An empty name falls back to "Palette " plus the current millis. substring(8) drops that
        // prefix, and the number must fall between the times read before and after saving.
        String name = saveAs("").name;
        assertTrue(name, name.matches("Palette \\d+"));
        long millis = Long.parseLong(name.substring(8));
        assertTrue(name, millis >= before && millis <= System.currentTimeMillis());
    }
}

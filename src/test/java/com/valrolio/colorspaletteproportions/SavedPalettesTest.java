/*
 * Covers the saved-palettes screen. Each test seeds the palette database, builds the main
 * activity, presses its settings button with raw touch events and builds SettingsActivity from the
 * intent that main started, keeping that intent so a result can be routed back to main. Tests then
 * act on list rows, dialogs, the clipboard and document pickers. They compare what the screen
 * lists with a fresh read of the database. The main activity's colours are static, so they are put
 * back after each test in case a test changed them.
 */
package com.valrolio.colorspaletteproportions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.clickOn;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import app.palette.Palette;
import app.palette.PaletteDatabaseHelper;
import app.palette.PaletteViewHolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedPalettesTest {
    /**
     * The export format holds OLD's values: colours as signed ARGB ints and shares as whole
     * numbers, with no timestamp. Export output is compared through JSONObject.toString, which
     * keeps insertion order on Android, so the keys must appear in this order.
     */
    private static final String OLD_JSON = "{\"name\":\"Old\",\"primary_color\":-15654349,\"secondary_color\":-12298906,"
            + "\"accent_color\":-8943463,\"primary_proportion\":25,\"secondary_proportion\":55,\"accent_proportion\":20}";
    private ColorsPaletteProportions main;
    private Intent opened;
    private SettingsActivity settings;

    @After
    public void resetMainColours() {
        ColorsPaletteProportions.primaryColor = 0xFF2196F3;
        ColorsPaletteProportions.secondaryColor = 0xFF4CAF50;
        ColorsPaletteProportions.accentColor = 0xFFFFC107;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Secondary is derived as 100 − primary − accent, so every palette here totals 100: OLD gets
     * 25/55/20 and NEW gets 50/30/20.
     */
    private static Palette palette(String name, int p, int s, int a, int pp, int ap, long time) {
        Palette x = new Palette();
        x.name = name;
        x.primaryColor = p; x.secondaryColor = s; x.accentColor = a;
        x.primaryProportion = pp; x.secondaryProportion = 100 - pp - ap; x.accentProportion = ap;
        x.timestamp = time;
        return x;
    }

    private static final Palette OLD = palette("Old", 0xFF112233, 0xFF445566, 0xFF778899, 25, 20, 1);
    private static final Palette NEW = palette("New", 0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 50, 20, 2);

    /**
     * Palettes are inserted through the app's own database helper before main is built, so they
     * are already stored when either screen first loads.
     */
    private void open(Palette... stored) {
        PaletteDatabaseHelper db = new PaletteDatabaseHelper(RuntimeEnvironment.getApplication());
        for (Palette p : stored) db.insertPalette(p);
        main = Robolectric.buildActivity(ColorsPaletteProportions.class).setup().get();
        idle();
        // The settings button gets a raw down/up pair at (5,5) rather than performClick. The start
        // for result with code 1001 that follows confirms the press was handled.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            main.settingsButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
        }
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1001, started.requestCode);
        // The same start is read again from the plain queue. That intent builds SettingsActivity
        // and later names the request when the result is handed back to main.
        opened = shadowOf(main).getNextStartedActivity();
        settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        idle();
    }

    private PaletteViewHolder row(int position) {
        // Returns null for a position that is not laid out yet, so callers idle first when the
        // list has just changed.
        return (PaletteViewHolder) settings.paletteList.findViewHolderForAdapterPosition(position);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private String tap(AlertDialog dialog, int button) {
        clickOn(dialog.findViewById(button));
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Renders a row as its name, then each swatch's ARGB colour and layout weight, then the three
     * hex texts and the three percent texts, as in the expected strings below.
     */
    private static String describe(PaletteViewHolder h) {
        StringBuilder b = new StringBuilder(text(h.paletteName));
        for (View v : new View[] {h.primaryColorView, h.secondaryColorView, h.accentColorView}) {
            b.append(String.format(" %08X/%s", ((ColorDrawable) v.getBackground()).getColor(),
                    ((LinearLayout.LayoutParams) v.getLayoutParams()).weight));
        }
        for (TextView t : new TextView[] {h.primaryColorText, h.secondaryColorText, h.accentColorText,
                h.primaryPercentText, h.secondaryPercentText, h.accentPercentText}) {
            b.append(' ').append(text(t));
        }
        return b.toString();
    }

    private static List<String> names(List<?> palettes) {
        List<String> names = new ArrayList<>();
        for (Object p : palettes) names.add(((Palette) p).name);
        return names;
    }

    /**
     * Reads the database afresh, independent of the list the screen holds in settings.palettes.
     */
    private List<String> stored() {
        return names(new PaletteDatabaseHelper(settings).getAllPalettes());
    }

    /**
     * Pops the next started activity, which must be a chooser. Throws NullPointerException if
     * nothing was started.
     */
    private String sharedText() {
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private AlertDialog longPress(int position) {
        row(position).itemView.performLongClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void answer(AlertDialog dialog, int button) {
        clickOn(dialog.getButton(button));
        idle();
    }

    /**
     * Checks the picker request's code and action, then answers it with a file Uri for the given
     * file, as if the user had chosen it.
     */
    private void pickFile(int requestCode, String action, File file) {
        IntentForResult r = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(requestCode, r.requestCode);
        assertEquals(action, r.intent.getAction());
        shadowOf(settings).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Writes the content to in.json in the cache dir, presses import and answers request 123 with
     * that file.
     */
    private void importFile(String content) throws Exception {
        File f = new File(settings.getCacheDir(), "in.json");
        Files.write(f.toPath(), content.getBytes());
        clickOn(settings.importButton);
        pickFile(123, Intent.ACTION_OPEN_DOCUMENT, f);
    }

    @Test
    public void listShowsStoredPalettesNewestFirstAndUpGoesBack() {
        // NEW, inserted after OLD and with the later time, is expected in row 0. Each swatch's
        // weight equals its share, and the hex texts drop the alpha byte.
        open(OLD, NEW);
        ActionBar bar = settings.getSupportActionBar();
        assertEquals("Saved Palettes", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("New FFFF0000/50.0 FF00FF00/30.0 FF0000FF/20.0 #FF0000 #00FF00 #0000FF 50% 30% 20%", describe(row(0)));
        assertEquals("Old FF112233/25.0 FF445566/55.0 FF778899/20.0 #112233 #445566 #778899 25% 55% 20%", describe(row(1)));
        // The home (up) item is expected to finish the screen.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void tapOnRowSelectsItAndMainScreenAppliesIt() {
        open(OLD, NEW);
        // Share stays disabled until a row is picked.
        assertFalse(settings.shareButton.isEnabled());
        clickOn(row(1).itemView);
        assertEquals("Old", text(settings.nameText));
        assertTrue(settings.shareButton.isEnabled());
        assertEquals(R.drawable.pshare, shadowOf(settings.shareButton.getBackground()).getCreatedFromResId());
        // Picking a row sets RESULT_OK with a result intent, which is then handed to main.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());

        // Delivering that result to main under the original request must apply OLD everywhere:
        // card colours, slider values, percent labels, and the preview's secondary colour and
        // proportions.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        ColorsPaletteProportions m = main;
        LivePreviewView v = m.livePreviewView;
        assertEquals("FF112233 FF445566 FF778899 25.0 55.0 20.0 25% 55% 20% FF445566 25.0 55.0 20.0", String.format(
                "%X %X %X %s %s %s %s %s %s %X %s %s %s", m.primaryColorView.getCardBackgroundColor().getDefaultColor(),
                m.secondaryColorView.getCardBackgroundColor().getDefaultColor(), m.accentColorView.getCardBackgroundColor().getDefaultColor(),
                m.primarySlider.getValue(), m.secondarySlider.getValue(), m.accentSlider.getValue(), m.primaryPercentText.getText(),
                m.secondaryPercentText.getText(), m.accentPercentText.getText(), v.secondaryColor, v.primaryProportion,
                v.secondaryProportion, v.accentProportion));
    }

    @Test
    public void longPressAsksThenDeleteRemovesAndCancelKeeps() {
        open(OLD, NEW);
        // A long press on a row opens a confirmation. The negative button must leave both the
        // database and the in-memory list unchanged.
        AlertDialog ask = longPress(0);
        assertEquals("Delete Palette", text(ask.findViewById(R.id.alertTitle)));
        answer(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        assertEquals(List.of("New", "Old"), stored());
        assertEquals(List.of("New", "Old"), names(settings.palettes));

        // The positive button deletes the pressed row (New) from both, and the list rebinds with
        // Old at row 0.
        answer(longPress(0), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Palette deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Old"), stored());
        assertEquals(List.of("Old"), names(settings.palettes));
        assertEquals("Old", text(row(0).paletteName));
    }

    @Test
    public void swatchTapShowsColourInfoToCopyAndShare() {
        open(OLD);
        // OLD's secondary is 0xFF445566, shown as #445566 and as RGB(68,85,102), since 0x44, 0x55
        // and 0x66 are 68, 85 and 102.
        clickOn(row(0).secondaryColorView);
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("#445566", text(info.findViewById(R.id.hexText)));
        assertEquals("RGB(68,85,102)", text(info.findViewById(R.id.rgbText)));
        ClipboardManager clipboard = settings.getSystemService(ClipboardManager.class);
        // Copy buttons put the text on the clipboard and show a toast. Share buttons start a
        // chooser instead, so their toast is not checked.
        assertEquals("HEX copied to clipboard", tap(info, R.id.copyHexButton));
        assertEquals("#445566", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("RGB copied to clipboard", tap(info, R.id.copyRgbButton));
        assertEquals("RGB(68,85,102)", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(info, R.id.shareHexButton);
        assertEquals("#445566", sharedText());
        tap(info, R.id.shareRgbButton);
        assertEquals("RGB(68,85,102)", sharedText());
        tap(info, R.id.closeButton);
        assertFalse(info.isShowing());
    }

    @Test
    public void exportWritesEveryPaletteToThePickedFile() throws Exception {
        open(OLD, NEW);
        // Export asks for a new document with code 124. The written array keeps list order, newest
        // first, so OLD is second.
        clickOn(settings.exportButton);
        File out = new File(settings.getCacheDir(), "out.json");
        pickFile(124, Intent.ACTION_CREATE_DOCUMENT, out);
        assertEquals("Palettes exported successfully", ShadowToast.getTextOfLatestToast());
        JSONArray all = new JSONArray(new String(Files.readAllBytes(out.toPath())));
        assertEquals(2, all.length());
        assertEquals(new JSONObject(OLD_JSON).toString(), all.getJSONObject(1).toString());
    }

    @Test
    public void importAddsTheFilesPalettesAndRefreshesTheList() throws Exception {
        open(NEW);
        // The two entries differ only by name. With NEW already stored, the database must then
        // hold three.
        importFile("[" + OLD_JSON + ",\n" + OLD_JSON.replace("Old", "Other") + "]");
        assertEquals("Palettes imported successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(3, stored().size());
        assertTrue(stored().containsAll(List.of("Old", "Other")));
        assertEquals(stored(), names(settings.palettes));
        // Idling lets the list lay out its refreshed rows before row(0) is read.
        idle();
        // Either imported palette is accepted at the top of the list.
        assertTrue(List.of("Old", "Other").contains(text(row(0).paletteName)));
    }

    @Test
    public void importOfABadFileOrAnEmptyArraySaysWhyAndListsWhatIsStored() throws Exception {
        open(NEW);
        // Unparseable input shows an error toast with this prefix. An empty array then shows that
        // nothing was imported and leaves the store as it was.
        importFile("not json");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error importing palettes: "));
        importFile("[]");
        assertEquals("No palettes were imported", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("New"), stored());
        assertEquals(List.of("New"), names(settings.palettes));
        // An array with one good entry and one entry lacking every colour and share field also
        // fails. Only the match between list and database is checked afterwards, so whether Old
        // was kept is left open.
        importFile("[" + OLD_JSON + ",{\"name\":\"Bad\"}]");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error importing palettes: "));
        assertEquals(stored(), names(settings.palettes));
    }

    @Test
    public void shareSendsTheSelectedPaletteAndSaysSoWhenNoneAreLeft() {
        open(OLD, NEW);
        // Row 0 is NEW. The shared text lists the name, hex colours and shares, one per line, with
        // a trailing newline.
        clickOn(row(0).itemView);
        clickOn(settings.shareButton);
        assertEquals("Color Palette\nName: New\nPrimary Color: #FF0000\nSecondary Color: #00FF00\n"
                + "Accent Color: #0000FF\nPrimary Proportion: 50%\nSecondary Proportion: 30%\n"
                + "Accent Proportion: 20%\n", sharedText());

        // Deleting row 0 twice empties the store. Share then shows a toast and starts no activity.
        answer(longPress(0), DialogInterface.BUTTON_POSITIVE);
        answer(longPress(0), DialogInterface.BUTTON_POSITIVE);
        assertTrue(stored().isEmpty());
        clickOn(settings.shareButton);
        assertEquals("No palettes to share", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}

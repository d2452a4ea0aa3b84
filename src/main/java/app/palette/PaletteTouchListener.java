/*
 * Handles touches on five buttons of the main activity, chosen by kind. On press each shows its
 * pressed image; on release it restores the image and acts. Kind 0 toggles between launching an
 * image picker and clearing the background image, 1 opens ClrPltAbb, 2 generates a random palette,
 * 3 shows a save dialog, any other value opens settings. The generated colors go to both the live
 * preview view and the activity's static color fields before the color views and preview refresh.
 */
package app.palette;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.valrolio.colorspaletteproportions.ClrPltAbb;
import com.valrolio.colorspaletteproportions.ColorsPaletteProportions;
import com.valrolio.colorspaletteproportions.LivePreviewView;
import com.valrolio.colorspaletteproportions.R;
import com.valrolio.colorspaletteproportions.SettingsActivity;

import scheme.SchemeTypes;

import java.util.Random;

public final class PaletteTouchListener implements View.OnTouchListener {

    public final int kind;
    public final ColorsPaletteProportions activity;

    public PaletteTouchListener(ColorsPaletteProportions activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        ColorsPaletteProportions colorsPaletteProportions = this.activity;
        switch (kind) {
            case 0: {
                int action = motionEvent.getAction();
                // Down shows the pressed image. Up restores the image and performs the action.
                // Every other action is ignored but still consumed.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        // canPickImage flips on every release: when true, the picker is launched
                        // with request code 1 and the next release clears the image instead.
                        if (colorsPaletteProportions.canPickImage) {
                            colorsPaletteProportions.canPickImage = false;
                            colorsPaletteProportions.layOpen.setBackgroundResource(R.drawable.opn);
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("image/*");
                            colorsPaletteProportions.startActivityForResult(intent, 1);
                        } else {
                            colorsPaletteProportions.canPickImage = true;
                            colorsPaletteProportions.layOpen.setBackgroundResource(R.drawable.bkgrnd);
                            colorsPaletteProportions.backgroundImage = null;
                            colorsPaletteProportions.layBackground.setBackground(null);
                        }
                    }
                } else {
                    colorsPaletteProportions.layOpen.setBackgroundResource(R.drawable.opnk);
                }
                // Returning true on ACTION_DOWN is what lets the view keep receiving this
                // gesture's later events, including ACTION_UP.
                return true;
            }
            case 1: {
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        colorsPaletteProportions.layAbb.setBackgroundResource(R.drawable.abb);
                        // ClrPltAbb is started with request code 0.
                        colorsPaletteProportions.startActivityForResult(new Intent(colorsPaletteProportions.activity, ClrPltAbb.class), 0);
                    }
                } else {
                    colorsPaletteProportions.layAbb.setBackgroundResource(R.drawable.abbk);
                }
                return true;
            }
            case 2: {
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        colorsPaletteProportions.layGen.setBackgroundResource(R.drawable.gen);
                        LivePreviewView livePreviewView = colorsPaletteProportions.livePreviewView;
                        int[] schemes = SchemeTypes.values(4);
                        Random random = ColorHarmony.random;
                        // One scheme is picked at random from the array returned by
                        // SchemeTypes.values(4), using the shared Random in ColorHarmony.
                        int scheme = schemes[random.nextInt(schemes.length)];
                        // Hue falls in [0, 360), saturation in [0.7, 1.0) and value in [0.8, 1.0).
                        float hue = random.nextFloat() * 360.0F;
                        float saturation = random.nextFloat() * 0.3F + 0.7F;
                        float value = random.nextFloat() * 0.2F + 0.8F;
                        int schemeOrdinal = SchemeTypes.ordinal(scheme);
                        // Three HSV triples: primary, secondary, accent
                        float[] hsv;
                        // Ordinals 1 to 3 are built here. Ordinal 0 and any other ordinal fall
                        // back to analogousPalette.
                        if (schemeOrdinal != 0) {
                            // With hue 300 the complement is (180 + 300) % 360 = 120. The accent
                            // keeps the primary hue at 0.7 times saturation and 1.2 times value
                            // capped at 1, so value 0.9 gives 1.0. The 120-degree branch turns hue
                            // 300 into 60 and 180.
                            if (schemeOrdinal == 1) {
                                // complementary hue
                                hsv = new float[]{hue, saturation, value, (180.0F + hue) % 360.0F, saturation, value, hue, saturation * 0.7F,
                                        Math.min(1.0F, value * 1.2F)};
                            } else if (schemeOrdinal == 2) {
                                // hues 120 degrees apart
                                hsv = new float[]{hue, saturation, value, (120.0F + hue) % 360.0F, saturation, value, (hue + 240.0F) % 360.0F,
                                        saturation, value};
                            } else if (schemeOrdinal == 3) {
                                // split complementary hues
                                hsv = new float[9];
                                hsv[0] = hue;
                                hsv[1] = saturation;
                                hsv[2] = value;
                                // With hue 300 the secondary hue is (150 + 300) % 360 = 90 and the
                                // accent hue is (300 + 210) % 360 = 150.
                                hsv[3] = (150.0F + hue) % 360.0F;
                                // The reduced saturation and value are kept in locals so the
                                // accent reuses them; secondary and accent both get 0.9 times the
                                // primary's saturation and value.
                                float reducedSaturation = hsv[4] = saturation * 0.9F;
                                float reducedValue = hsv[5] = value * 0.9F;
                                hsv[6] = (hue + 210.0F) % 360.0F;
                                hsv[7] = reducedSaturation;
                                hsv[8] = reducedValue;
                            } else {
                                hsv = ColorHarmony.analogousPalette(hue, saturation, value);
                            }
                        } else {
                            hsv = ColorHarmony.analogousPalette(hue, saturation, value);
                        }
                        // Each three-float slice becomes an opaque ARGB color through
                        // Color.HSVToColor.
                        int primary = Color.HSVToColor(new float[]{hsv[0], hsv[1], hsv[2]});
                        int secondary = Color.HSVToColor(new float[]{hsv[3], hsv[4], hsv[5]});
                        int accent = Color.HSVToColor(new float[]{hsv[6], hsv[7], hsv[8]});
                        // The colors are written to the preview view instance and to the
                        // activity's static fields alike.
                        livePreviewView.primaryColor = primary;
                        livePreviewView.secondaryColor = secondary;
                        livePreviewView.accentColor = accent;
                        ColorsPaletteProportions.primaryColor = primary;
                        ColorsPaletteProportions.secondaryColor = secondary;
                        ColorsPaletteProportions.accentColor = accent;
                        // invalidate makes the preview redraw with the new colors.
                        livePreviewView.invalidate();
                        colorsPaletteProportions.updateColorViews();
                        colorsPaletteProportions.updatePreview();
                        // The background color changes only when no background image is set, so a
                        // chosen image stays in place.
                        if (colorsPaletteProportions.backgroundImage == null) {
                            colorsPaletteProportions.layBackground.setBackgroundColor(colorsPaletteProportions.livePreviewView.lightenDominantColor());
                        }
                    }
                } else {
                    colorsPaletteProportions.layGen.setBackgroundResource(R.drawable.genk);
                }
                return true;
            }
            case 3: {
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        colorsPaletteProportions.saveButton.setBackgroundResource(R.drawable.bsave);
                        // The dialog layout is inflated with no parent; its name field is passed
                        // to SavePaletteListener, which runs when Save is tapped.
                        View dialogView = colorsPaletteProportions.getLayoutInflater().inflate(R.layout.dialog_save_palette, null);
                        EditText editText = dialogView.findViewById(R.id.paletteNameInput);
                        new AlertDialog.Builder(colorsPaletteProportions)
                                .setTitle("Save Palette")
                                .setView(dialogView)
                                .setPositiveButton("Save", new SavePaletteListener(colorsPaletteProportions, editText))
                                .setNegativeButton("Cancel", null)
                                .show();
                    }
                } else {
                    colorsPaletteProportions.saveButton.setBackgroundResource(R.drawable.bsavek);
                }
                return true;
            }
            default: {
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        colorsPaletteProportions.settingsButton.setBackgroundResource(R.drawable.bset);
                        // Settings is started with request code 1001.
                        colorsPaletteProportions.startActivityForResult(new Intent(colorsPaletteProportions.activity, SettingsActivity.class), 1001);
                    }
                } else {
                    colorsPaletteProportions.settingsButton.setBackgroundResource(R.drawable.bsetk);
                }
                return true;
            }
        }
    }
}

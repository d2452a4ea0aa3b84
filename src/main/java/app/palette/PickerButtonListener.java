/*
 * Handles the select and cancel buttons of ColorPickerDialog. Action 0 stores the seek-bar colour
 * as the palette colour named by the callback's target, refreshes the main activity's colour views
 * and closes the dialog. Any other action only closes the dialog.
 */
package app.palette;

import android.graphics.Color;
import android.view.View;

import com.valrolio.colorspaletteproportions.ColorsPaletteProportions;

import callbacks.ColorPickCallback;

public final class PickerButtonListener implements View.OnClickListener {
    public final int action;
    public final ColorPickerDialog dialog;

    public PickerButtonListener(ColorPickerDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ColorPickerDialog colorPickerDialog = this.dialog;
                ColorPickCallback pickCallback = colorPickerDialog.callback;
                if (pickCallback != null) {
                    // The colour comes from the three seek bars, not from the picker view, and is
                    // always opaque.
                    int rgb = Color.rgb(colorPickerDialog.redSeekBar.getProgress(), colorPickerDialog.greenSeekBar.getProgress(), colorPickerDialog.blueSeekBar.getProgress());
                    ColorsPaletteProportions colorsPaletteProportions = (ColorsPaletteProportions) pickCallback.owner;
                    int target = pickCallback.target;
                    // Target 1 sets the primary colour and reruns applyHarmony, 2 sets the
                    // secondary colour and 3 the accent colour. Any other target changes no
                    // colour, but the views are still refreshed.
                    if (target != 1) {
                        if (target != 2) {
                            if (target == 3) {
                                ColorsPaletteProportions.accentColor = rgb;
                            }
                        } else {
                            ColorsPaletteProportions.secondaryColor = rgb;
                        }
                    } else {
                        ColorsPaletteProportions.primaryColor = rgb;
                        colorsPaletteProportions.applyHarmony();
                    }
                    colorsPaletteProportions.updateColorViews();
                }
                colorPickerDialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}

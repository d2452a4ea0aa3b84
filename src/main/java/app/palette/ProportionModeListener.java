/*
 * Opens the colour picker for one palette colour. Mode 0 passes 1 to showColorPicker, mode 1
 * passes 2 and any other mode passes 3. These are the numbers PickerButtonListener checks for
 * primary, secondary and accent.
 */
package app.palette;

import android.view.View;

import com.valrolio.colorspaletteproportions.ColorsPaletteProportions;

public final class ProportionModeListener implements View.OnClickListener {
    public final int mode;
    public final ColorsPaletteProportions proportions;

    public ProportionModeListener(ColorsPaletteProportions proportions, int mode) {
        this.mode = mode;
        this.proportions = proportions;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.proportions.showColorPicker(1);
                return;
            case 1:
                this.proportions.showColorPicker(2);
                return;
            default:
                this.proportions.showColorPicker(3);
                return;
        }
    }
}

package app.palette;

import com.valrolio.colorspaletteproportions.ColorsPaletteProportions;

import events.EventListener;

/**
 * Keeps only the activity and a mode value; the class defines no methods.
 */
public final class PaletteCallback implements EventListener {
    public final int mode;
    public final ColorsPaletteProportions proportions;

    public PaletteCallback(ColorsPaletteProportions colorsPaletteProportions, int i) {
        this.mode = i;
        this.proportions = colorsPaletteProportions;
    }
}

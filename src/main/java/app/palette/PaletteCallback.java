package app.palette;

import com.valrolio.colorspaletteproportions.ColorsPaletteProportions;

import com.google.android.material.slider.Slider;

/**
 * Keeps the activity and a mode value: 0 primary, 1 secondary, 2 accent. A user's move of the
 * slider sets that share and rescales the three to sum 100.
 */
public final class PaletteCallback implements Slider.OnChangeListener {
    public final int mode;
    public final ColorsPaletteProportions proportions;

    public PaletteCallback(ColorsPaletteProportions proportions, int mode) {
        this.mode = mode;
        this.proportions = proportions;
    }

    @Override // com.google.android.material.slider.Slider.OnChangeListener
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // normalizeProportions sets the sliders again; those changes are not the user's.
        if (!fromUser) return;
        switch (this.mode) {
            case 0:
                proportions.primaryProportion = Math.round(value);
                break;
            case 1:
                proportions.secondaryProportion = Math.round(value);
                break;
            default:
                proportions.accentProportion = Math.round(value);
                break;
        }
        proportions.normalizeProportions();
    }
}

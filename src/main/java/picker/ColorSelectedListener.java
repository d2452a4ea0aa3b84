/*
 * Adapter between the colour field and its dialog: every pick, including each move of a drag, is
 * forwarded to the dialog's setColor.
 */
package picker;

import app.palette.ColorPickerDialog;

/**
 * Hands a colour picked on the colour field to the dialog's bars, texts and swatch.
 */
public final class ColorSelectedListener {
    public final ColorPickerDialog dialog;

    public ColorSelectedListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    public void onColorSelected(int color) {
        dialog.setColor(color);
    }
}

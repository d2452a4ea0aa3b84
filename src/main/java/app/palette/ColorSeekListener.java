/*
 * Handles one seek bar of ColorPickerDialog. On a user drag it updates that bar's number label,
 * rebuilds the colour from all three bars, and pushes the colour to the preview and the picker
 * view. The start and the stop of tracking need no work.
 */
package app.palette;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

public final class ColorSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ColorPickerDialog dialog;
    public final TextView valueText;

    public ColorSeekListener(ColorPickerDialog dialog, TextView valueText) {
        this.dialog = dialog;
        this.valueText = valueText;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags count; setProgress calls from setColor arrive with fromUser false and do not
        // push back into the picker view.
        if (fromUser) {
            this.valueText.setText(String.valueOf(progress));
            ColorPickerDialog colorPickerDialog = this.dialog;
            // Color.rgb makes a fully opaque colour. Example: bars at 255, 102 and 204 give
            // 0xFFFF66CC.
            int rgb = Color.rgb(colorPickerDialog.redSeekBar.getProgress(), colorPickerDialog.greenSeekBar.getProgress(), colorPickerDialog.blueSeekBar.getProgress());
            colorPickerDialog.colorPreview.setBackgroundColor(rgb);
            colorPickerDialog.colorPicker.setColor(rgb);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

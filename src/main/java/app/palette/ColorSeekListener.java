package app.palette;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

public final class ColorSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ColorPickerDialog dialog;
    public final TextView valueText;

    public ColorSeekListener(ColorPickerDialog colorPickerDialog, TextView textView) {
        this.dialog = colorPickerDialog;
        this.valueText = textView;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Only user drags count; setProgress calls from setColor arrive with z false and do not
        // push back into the picker view.
        if (z) {
            this.valueText.setText(String.valueOf(i));
            ColorPickerDialog colorPickerDialog = this.dialog;
            // The colour is rebuilt from all three bars, not just the one that moved.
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

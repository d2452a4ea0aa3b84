/*
 * Dialog for choosing an RGB colour three ways: a ColorPickerView, three seek bars with number
 * labels, and a preview swatch, all kept in step. onCreate inflates the layout, widens the window,
 * finds the views and shows initialColor in each of them. It then attaches the listeners: seek-bar
 * drags go to ColorSeekListener, picker selections to ColorSelectedListener, and the select and
 * cancel buttons to PickerButtonListener with actions 0 and 1. The chosen colour reaches the
 * caller through the public callback field, which the select button reads.
 */
package app.palette;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valrolio.colorspaletteproportions.ColorPickerView;
import com.valrolio.colorspaletteproportions.R;

import callbacks.ColorPickCallback;
import picker.ColorSelectedListener;

public final class ColorPickerDialog extends Dialog {
    public static final int defaultState = 0;
    public ColorPickerView colorPicker;
    public View colorPreview;
    /**
     * May stay null; the select button then only dismisses the dialog.
     */
    public ColorPickCallback callback;
    public final int initialColor;
    /**
     * These views are null until onCreate runs, so setColor and bindSeekBar must not be called
     * before the dialog is created.
     */
    public SeekBar redSeekBar, greenSeekBar, blueSeekBar;
    public TextView redValue, greenValue, blueValue;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        this.initialColor = initialColor;
    }

    /**
     * Progress and label are set before the listener is attached, so setting the starting value
     * never reaches ColorSeekListener.
     */
    public final void bindSeekBar(SeekBar seekBar, TextView textView, int value) {
        seekBar.setProgress(value);
        textView.setText(String.valueOf(value));
        seekBar.setOnSeekBarChangeListener(new ColorSeekListener(this, textView));
    }

    /**
     * The bars and labels take only red, green and blue, while the preview gets the whole int.
     * Example: 0xFF3366CC gives 51, 102 and 204.
     */
    public final void setColor(int color) {
        colorPreview.setBackgroundColor(color);
        redSeekBar.setProgress(Color.red(color));
        greenSeekBar.setProgress(Color.green(color));
        blueSeekBar.setProgress(Color.blue(color));
        redValue.setText(String.valueOf(Color.red(color)));
        greenValue.setText(String.valueOf(Color.green(color)));
        blueValue.setText(String.valueOf(Color.blue(color)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must precede setContentView or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.color_picker_dialog);

        // Make the dialog 90% of the screen width.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
            attributes.copyFrom(window.getAttributes());
            // Example: a display 1080 pixels wide gives 972, and the cast drops any fraction.
            attributes.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
            window.setAttributes(attributes);
        }

        colorPicker = findViewById(R.id.colorPickerView);
        colorPreview = findViewById(R.id.colorPreview);
        redSeekBar = findViewById(R.id.redSeekBar);
        greenSeekBar = findViewById(R.id.greenSeekBar);
        blueSeekBar = findViewById(R.id.blueSeekBar);
        redValue = findViewById(R.id.redValue);
        greenValue = findViewById(R.id.greenValue);
        blueValue = findViewById(R.id.blueValue);
        RelativeLayout selectButton = findViewById(R.id.selectButton);
        RelativeLayout cancelButton = findViewById(R.id.cancelButton);

        // setColor fills the preview and the bars before any seek listener exists; bindSeekBar
        // then sets the same values again and attaches the listeners.
        setColor(initialColor);
        colorPicker.setColor(initialColor);
        colorPicker.setOnColorSelectedListener(new ColorSelectedListener(this));
        bindSeekBar(redSeekBar, redValue, Color.red(initialColor));
        bindSeekBar(greenSeekBar, greenValue, Color.green(initialColor));
        bindSeekBar(blueSeekBar, blueValue, Color.blue(initialColor));

        selectButton.setOnClickListener(new PickerButtonListener(this, 0));
        cancelButton.setOnClickListener(new PickerButtonListener(this, 1));
    }
}

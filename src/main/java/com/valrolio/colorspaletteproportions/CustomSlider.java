/*
 * Extends Material's Slider with setThumbColor, which tints the thumb with one color in every
 * state through a single-color ColorStateList.
 */
package com.valrolio.colorspaletteproportions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.slider.Slider;

public class CustomSlider extends Slider {

    public CustomSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setThumbColor(int color) {
        this.setThumbTintList(ColorStateList.valueOf(color)); // Cambia el color del thumb
    }
}

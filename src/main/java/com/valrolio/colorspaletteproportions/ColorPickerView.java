/*
 * Draws the colour field from two stacked gradients and keeps a marker and the current colour in
 * step with touches and with setColor. colorAt is the static map from field position to HSV
 * colour. Touches pass through it and then to the listener, while setColor runs the map backwards
 * to place the marker. onSizeChanged rebuilds both gradients and reapplies the colour, because the
 * shaders and the marker position all depend on the view's size.
 */
package com.valrolio.colorspaletteproportions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import picker.ColorSelectedListener;

/**
 * A colour field: hue runs left to right; from the top to the middle saturation grows from white
 * to the pure hue, and from the middle to the bottom brightness falls to black. A touch picks the
 * colour under the finger.
 */
public class ColorPickerView extends View {
    /**
     * Seven stops with red at both ends, so the horizontal gradient returns at the right edge to
     * the hue it starts with, matching the 0 and 360 degree wrap in colorAt.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private final Paint huePaint = new Paint();
    private final Paint shadePaint = new Paint();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorSelectedListener listener;
    private float markerX, markerY;
    private int color = Color.RED;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        // The ring width is 3 density-independent pixels, scaled to the screen.
        markerPaint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
    }

    public void setOnColorSelectedListener(ColorSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the marker to where the colour lies on the field.
     */
    public void setColor(int color) {
        this.color = color;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Inverse of colorAt. Full-brightness colours sit in the top half at saturation/2, so HSV
        // (h, 0.5, 1) gives t 0.25. Darker colours sit in the bottom half at 0.5 + (1 − value)/2,
        // so value 0.4 gives t 0.8.
        float t = hsv[2] >= 1f ? hsv[1] / 2f : 0.5f + (1f - hsv[2]) / 2f;
        // Before layout, width and height are 0 and the marker lands at the origin. onSizeChanged
        // calls this again once the size is known.
        markerX = hsv[0] / 360f * getWidth();
        markerY = t * getHeight();
        invalidate();
    }

    /**
     * The colour at a point of the field, for a field of the given size.
     */
    public static int colorAt(float x, float y, int width, int height) {
        // The position is clamped to 0..1 and then wrapped by % 360. The right edge therefore
        // gives hue 0, red, like the gradient's last stop, and x = width/2 gives 180, cyan.
        float hue = Math.max(0f, Math.min(1f, x / width)) * 360f % 360f;
        float t = Math.max(0f, Math.min(1f, y / height));
        // For example, t = 0.25 gives saturation 0.5 and value 1, and t = 0.75 gives saturation 1
        // and value 0.5. Only t at or just past 0.5 gives the pure hue.
        float saturation = t < 0.5f ? t * 2f : 1f;
        float value = t < 0.5f ? 1f : 1f - (t - 0.5f) * 2f;
        return Color.HSVToColor(new float[]{hue, saturation, value});
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        huePaint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
        // White at the top fades through transparent in the middle to black at the bottom. Painted
        // over the hues, it matches the saturation and value ramps of colorAt.
        shadePaint.setShader(new LinearGradient(0, 0, 0, h, new int[]{Color.WHITE, Color.TRANSPARENT, Color.BLACK}, null, Shader.TileMode.CLAMP));
        setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), huePaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), shadePaint);
        // The ring colour comes from the weighted luminance of the current colour, so the marker
        // stays visible. Pure red scores 255 × 0.299 ≈ 76, below 128, and gets a white ring.
        markerPaint.setColor(Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114 > 128 ? Color.BLACK : Color.WHITE);
        // Radius of 8 density-independent pixels around the marker point.
        canvas.drawCircle(markerX, markerY, 8f * getResources().getDisplayMetrics().density, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Down, move and up all pick a colour, so a drag updates the colour and the listener
        // continuously. Cancel and other actions fall through to the default handling.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            int picked = colorAt(event.getX(), event.getY(), getWidth(), getHeight());
            color = picked;
            // The marker is clamped to the field, and colorAt clamps its own inputs. A drag past
            // an edge therefore keeps the edge colour with the marker on the border.
            markerX = Math.max(0f, Math.min(getWidth(), event.getX()));
            markerY = Math.max(0f, Math.min(getHeight(), event.getY()));
            invalidate();
            if (listener != null) {
                listener.onColorSelected(picked);
            }
            // Consuming the down event is what makes the view receive the moves and the up that
            // follow.
            return true;
        }
        return super.onTouchEvent(event);
    }
}

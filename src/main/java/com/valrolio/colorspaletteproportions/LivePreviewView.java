/*
 * Draws three full-width color bands stacked top to bottom, each labelled with its name, hex code
 * and RGB values, and shares a band's values when it is tapped. onDraw sizes the bands from the
 * public color and proportion fields and saves their bounds in the three Rects. onTouchEvent
 * records the touch point and calls performClick, whose listener checks that point against those
 * saved bounds. The view does not redraw itself when the public fields change. The getClrdom
 * methods rank the three proportions to pick a color, and lightenDominantColor tints the largest
 * one.
 */
package com.valrolio.colorspaletteproportions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import common.Helpers;

public class LivePreviewView extends View {
    private static final int NONE = 0;
    /**
     * Last ACTION_DOWN position, written in onTouchEvent before performClick so the click listener
     * reads the touch that caused the click.
     */
    private float touchX;
    private float touchY;
    public int primaryColor = Color.parseColor("#2196F3");    // Default blue
    public int secondaryColor = Color.parseColor("#4CAF50");  // Default green
    public int accentColor = Color.parseColor("#FFC107");     // Default yellow
    /**
     * Percentages of the view height; onDraw uses only the primary and secondary values, and the
     * accent band takes whatever height is left, so accentProportion matters only to the getClrdom
     * rankings.
     */
    public float primaryProportion = 60f;
    public float secondaryProportion = 30f;
    public float accentProportion = 10f;
    /**
     * Bounds from the last onDraw, read by the click listener; before the first draw they are
     * empty with bottom 0.
     */
    private final Rect primaryRect = new Rect();
    private final Rect secondaryRect = new Rect();
    private final Rect accentRect = new Rect();
    private Paint textPaint;
    private Paint fillPaint;

    public LivePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD)); // Use bold font
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setSubpixelText(true);  // Improves text rendering quality
        textPaint.setLinearText(true);    // Improves text rendering on small text

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setOnClickListener(v -> {
            int clickedColor = NONE;
            String colorName = "";

            // Only the vertical position matters because the bands span the full width; the checks
            // go top to bottom, so a tap before any draw, while all bottoms are 0, falls through
            // to Accent.
            if (touchY < primaryRect.bottom) {
                clickedColor = primaryColor;
                colorName = "Primary";
            } else if (touchY < secondaryRect.bottom) {
                clickedColor = secondaryColor;
                colorName = "Secondary";
            } else {
                clickedColor = accentColor;
                colorName = "Accent";
            }

            // Masking with 0xFFFFFF drops the alpha byte and %06X pads to six uppercase digits, so
            // 0xFF2196F3 becomes #2196F3.
            String hex = String.format("#%06X", (0xFFFFFF & clickedColor));
            String rgb = String.format("RGB(%d,%d,%d)",
                    Color.red(clickedColor),
                    Color.green(clickedColor),
                    Color.blue(clickedColor));

            String shareText = colorName + " Color: " + hex + "\n" + rgb;
            shareText(colorName + " Color", shareText);
        });
    }

    /**
     * Draws the name, hex and RGB strings on one baseline, spaced by padding and centered as a
     * group in rect, in black or white for contrast; sizes scale with density, so 14 becomes 28 px
     * at density 2.
     */
    @SuppressLint("DefaultLocale")
    private void drawLabel(Canvas canvas, Rect rect, int color, String colorName) {
        String hexCode = String.format("#%06X", (0xFFFFFF & color));
        String rgbCode = String.format("RGB(%d,%d,%d)", Color.red(color), Color.green(color), Color.blue(color));

        float density = getResources().getDisplayMetrics().density;
        float padding = 16f * density;
        float textSize = 14f * density;

        textPaint.setTextSize(textSize);

        // Determine text color based on background brightness
        double brightness = (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114) / 255;
        // Brightness runs from 0 to 1, and the test picks white whenever it is at most 0.5;
        // default blue (33,150,243) gives about 0.49, so white, and default yellow (255,193,7)
        // about 0.75, so black.
        textPaint.setColor(1 - brightness >= 0.5 ? Color.WHITE : Color.BLACK);

        // Calculate total width of all text elements
        float colorNameWidth = textPaint.measureText(colorName);
        float hexWidth = textPaint.measureText(hexCode);
        float rgbWidth = textPaint.measureText(rgbCode);
        // The padding counts twice because it sits between the three strings, not around them; a
        // group wider than rect gives a startX left of rect.left.
        float totalWidth = colorNameWidth + hexWidth + rgbWidth + padding * 2f;

        // Calculate starting x to center the entire group
        float startX = rect.left + (rect.width() - totalWidth) / 2f;

        // Vertical centering
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative, so descent minus ascent is the text height; adding half of it and
        // subtracting descent puts the text's vertical middle on the rect's center line.
        float baselineY = rect.centerY() + (metrics.descent - metrics.ascent) / 2f - metrics.descent;

        // Draw texts sequentially
        float currentX = startX;
        canvas.drawText(colorName, currentX, baselineY, textPaint);
        currentX += colorNameWidth + padding;
        canvas.drawText(hexCode, currentX, baselineY, textPaint);
        currentX += hexWidth + padding;
        canvas.drawText(rgbCode, currentX, baselineY, textPaint);
    }

    public void shareText(String subject, String text) {
        Helpers.shareValue(getContext(), subject, text);
    }

    @SuppressLint({"MissingSuperCall", "GestureBackNavigation"})
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();
        final int height = getHeight();

        // Calculate heights of the first two sections
        int primaryHeight = Math.round(height * primaryProportion / 100f);
        int secondaryHeight = Math.round(height * secondaryProportion / 100f);

        // Each band is rounded separately and the accent band always reaches the bottom, so it
        // absorbs the remainder: height 999 at 60/30 gives 599 and 300 px, leaving 100.
        int currentY = 0;

        // Draw primary section starting from top
        primaryRect.set(0, currentY, width, currentY + primaryHeight);
        fillPaint.setColor(primaryColor);
        canvas.drawRect(primaryRect, fillPaint);
        drawLabel(canvas, primaryRect, primaryColor, "Primary");
        currentY += primaryHeight;

        // Draw secondary section
        secondaryRect.set(0, currentY, width, currentY + secondaryHeight);
        fillPaint.setColor(secondaryColor);
        canvas.drawRect(secondaryRect, fillPaint);
        drawLabel(canvas, secondaryRect, secondaryColor, "Secondary");
        currentY += secondaryHeight;

        // Draw accent section to fill the rest
        accentRect.set(0, currentY, width, height);
        fillPaint.setColor(accentColor);
        canvas.drawRect(accentRect, fillPaint);
        drawLabel(canvas, accentRect, accentColor, "Accent");
    }

    @SuppressLint("GestureBackNavigation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The click fires on press, not release, and runs its listener inside performClick, which
        // is why touchY is set first; returning true keeps the rest of the gesture coming here for
        // View's default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
            performClick(); // Call performClick when touch is detected
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Each axis gap is zero within the rect's span and otherwise the distance to the nearer edge,
     * so a point inside returns 0.
     */
    private static float distanceToRect(Rect rect, float touchX, float touchY) {
        float dx = Math.max(rect.left - touchX, Math.max(0, touchX - rect.right));
        float dy = Math.max(rect.top - touchY, Math.max(0, touchY - rect.bottom));
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Moves each channel of getClrdom1's color halfway to 255, truncating, and returns it opaque;
     * blue (33,150,243) becomes (144,202,249).
     */
    public int lightenDominantColor() {
        // Get the dominant color
        int dominantColor = getClrdom1();

        // Specify the factor by which to lighten the color
        float factor = 0.5f; // Increase or decrease this value to change the brightness

        // Clamp the factor between 0 and 1
        factor = Math.max(0, Math.min(1, factor));

        // Lighten the color by blending it with white
        int red = Color.red(dominantColor);
        int green = Color.green(dominantColor);
        int blue = Color.blue(dominantColor);

        red += (int) ((255 - red) * factor);
        green += (int) ((255 - green) * factor);
        blue += (int) ((255 - blue) * factor);

        // Return the lighter color
        return Color.rgb(red, green, blue);
    }

    /**
     * Ties go to primary, then secondary, because the equality checks run in that order.
     */
    public int getClrdom1() //Color primario
    {
        float maxProportion = Math.max(primaryProportion, Math.max(secondaryProportion, accentProportion));

        if (primaryProportion == maxProportion)
        {
            return primaryColor;
        }
        else if (secondaryProportion == maxProportion)
        {
            return secondaryColor;
        }

        return accentColor;
    }

    /**
     * Finds the largest proportion first, with ties favoring primary and then secondary, and
     * returns the larger of the other two; 60/30/10 gives secondaryColor, and so do three equal
     * values.
     */
    public int getClrdom2() //Color secundario
    {
        if (primaryProportion >= secondaryProportion && primaryProportion >= accentProportion)
        {
            return secondaryProportion >= accentProportion ? secondaryColor : accentColor;

        }
        else if (secondaryProportion >= primaryProportion && secondaryProportion >= accentProportion)
        {
            return primaryProportion >= accentProportion ? primaryColor : accentColor;

        }

        return primaryProportion >= secondaryProportion ? primaryColor : secondaryColor;
    }

    /**
     * Ties favor primary, then secondary, so with three equal values this and getClrdom1 both
     * return primaryColor.
     */
    public int getClrdom3() //Color acento
    {
        float minProportion = Math.min(primaryProportion, Math.min(secondaryProportion, accentProportion));

        if (primaryProportion == minProportion)
        {
            return primaryColor;
        }
        else if (secondaryProportion == minProportion)
        {
            return secondaryColor;
        }

        return accentColor;
    }
}

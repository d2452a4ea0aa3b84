// Stand-in for CardView's internal rounded background drawable (a release build's short name); draws a solid round rect inside its shadow insets.
package card;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundedCardDrawable extends Drawable {
    /** The elevation, used as the shadow's width. */
    public float padding;
    public float radius;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Where the round rect is drawn: the bounds less the shadow insets. */
    public final RectF contentBounds = new RectF();
    /** The shadow insets last computed by updateBounds. */
    public final Rect insets = new Rect();

    /**
     * One fixed color: this stub has no color state list or tint, both of which CardView's own
     * drawable supports.
     */
    public RoundedCardDrawable(int color, float radius) {
        this.radius = radius;
        paint.setColor(color);
    }

    /**
     * Recomputes the insets and the drawn area from padding, radius and the two flags. A null
     * rect means the drawable's current bounds. Without compat padding there are no insets;
     * with it, each side is inset by the elevation (vertically 1.5 times it), plus the part of
     * the radius a corner leaves uncovered when corner overlap is prevented.
     */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        insets.setEmpty();
        if (useCompatPadding) {
            float corner = preventCornerOverlap ? (float) ((1.0 - ShadowConstants.CORNER_FACTOR) * radius) : 0f;
            int horizontal = (int) Math.ceil(padding + corner);
            int vertical = (int) Math.ceil(padding * 1.5f + corner);
            insets.set(horizontal, vertical, horizontal, vertical);
        }
        contentBounds.set(bounds.left + insets.left, bounds.top + insets.top,
                bounds.right - insets.right, bounds.bottom - insets.bottom);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(contentBounds, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

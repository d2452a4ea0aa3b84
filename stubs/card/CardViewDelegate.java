// Stand-in for CardView's internal delegate: the card's background drawable and the CardView it pads.
package card;

import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

public final class CardViewDelegate {
    /** The card's background, a card.RoundedCardDrawable. */
    public Drawable cardBackground;
    public CardView cardView;

    /**
     * Sets the card's padding. CardView ignores setPadding, so this goes through its content
     * padding: getContentPaddingLeft/Top/Right/Bottom return these values.
     */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        cardView.setContentPadding(left, top, right, bottom);
    }
}

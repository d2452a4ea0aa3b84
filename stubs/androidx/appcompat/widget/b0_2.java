// Stand-in for AndroidX's internal two-slot holder (a release build's short name): a card's drawable and its CardView, or the consent form's components and form data.
package androidx.appcompat.widget;

import androidx.cardview.widget.CardView;

public final class b0_2 {
    /** The card's drawable (a card.RoundedCardDrawable), or the consent components. */
    public Object d;
    /** The CardView, or the consent form data. */
    public Object e;

    public b0_2() {
    }

    /**
     * Sets the card's padding. CardView ignores setPadding, so this goes through its content
     * padding: getContentPaddingLeft/Top/Right/Bottom return these values.
     */
    public void h(int left, int top, int right, int bottom) {
        ((CardView) e).setContentPadding(left, top, right, bottom);
    }
}

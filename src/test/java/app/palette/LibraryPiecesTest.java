/*
 * Robolectric tests of small pieces: parcel round trips of two ad parcels and a saved behaviour
 * state, view offsetting, and text direction and card elevation on the shared request factory. API
 * compatibility helpers for jobs and precomputed text are also checked.
 */
package app.palette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.net.NetworkRequest;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.View;

import androidx.cardview.widget.CardView;

import ads.parcel.AppEventParcel;
import ads.parcel.FlagBinderParcel;
import card.CardViewDelegate;
import card.RoundedCardDrawable;
import ads.IAppEventListener;
import layout.behavior.SavedBehaviorState;
import layout.behavior.ViewOffsetHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Writes the object, rewinds to position 0 and reads it back with the creator. A test
     * therefore sees exactly what a write/read pair preserves. The parcel is recycled only after
     * reading.
     */
    private static <T> T roundTrip(Parcelable p, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        parcel.recycle();
        return back;
    }

    @Test
    public void adParcelsReadBackThroughTheirCreators() {
        Binder binder = new Binder();
        FlagBinderParcel fb = roundTrip(new FlagBinderParcel(true, binder), FlagBinderParcel.CREATOR);
        assertTrue(fb.flag);
        // Within one process, a binder read back from a parcel is the same object, hence
        // assertSame.
        assertSame(binder, fb.binder);

        Binder listenerBinder = new Binder();
        IAppEventListener listener = () -> listenerBinder;
        listenerBinder.attachInterface(listener, "com.google.android.gms.ads.internal.client.IAppEventListener");
        AppEventParcel ae = roundTrip(new AppEventParcel(true, listenerBinder, binder), AppEventParcel.CREATOR);
        assertTrue(ae.flag);
        assertSame(listener, ae.listener);
        assertSame(binder, ae.binder);

        Binder other = new Binder();
        // A null listener binder reads back as a null listener while the flag and the other binder
        // still round trip.
        ae = roundTrip(new AppEventParcel(false, null, other), AppEventParcel.CREATOR);
        assertFalse(ae.flag);
        assertNull(ae.listener);
        assertSame(other, ae.binder);
    }

    @Test
    public void savedBehaviorStateKeepsItsFieldsAndSuperState() {
        Bundle superState = new Bundle();
        superState.putInt("k", 7);
        // The parcel is built by hand in field order: super state, dragging, collapsed, offset,
        // scale, hidden. The bytes 1 and 0 read as true and false.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(superState, 0);
        parcel.writeByte((byte) 1);
        parcel.writeByte((byte) 0);
        parcel.writeInt(42);
        parcel.writeFloat(0.5f);
        parcel.writeByte((byte) 1);
        parcel.setDataPosition(0);
        // Read once from the hand-built parcel, then written and read again, so the reading order
        // and the writing order must agree.
        SavedBehaviorState s = roundTrip(SavedBehaviorState.CREATOR.createFromParcel(parcel), SavedBehaviorState.CREATOR);
        parcel.recycle();
        assertTrue(s.dragging);
        assertFalse(s.collapsed);
        assertEquals(42, s.offset);
        assertEquals(0.5f, s.scale, 0f);
        assertTrue(s.hidden);
        assertEquals(7, ((Bundle) s.getSuperState()).getInt("k"));
    }

    @Test
    public void viewOffsetHelperMovesTheViewToItsOffset() {
        View view = new View(RuntimeEnvironment.getApplication());
        // The view starts at left 20, top 110, 50 by 50.
        view.layout(20, 110, 70, 160);
        ViewOffsetHelper helper = new ViewOffsetHelper(view);
        helper.layoutTop = 100;
        helper.layoutLeft = 5;
        helper.offsetTop = 30;
        // Top becomes layoutTop plus offsetTop, 100 + 30 = 130. With no left offset, the left edge
        // moves to layoutLeft, 5.
        helper.applyOffsets();
        assertEquals(130, view.getTop());
        assertEquals(5, view.getLeft());
    }

    @Test
    public void textDirectionStopsAtTheFirstStrongCharacter() {
        AdRequestFactory f = AdRequestFactory.INSTANCE;
        // As these asserts show, the result is 1 when the first strong character is left-to-right,
        // 0 when it is right-to-left, and 2 when none appears within the given length.
        assertEquals(1, f.resolveTextDirection("12 abc שלום", 11));
        assertEquals(0, f.resolveTextDirection(" שלום abc", 9));
        assertEquals(2, f.resolveTextDirection("12 34", 5));
        // Only the first 3 characters, "12 ", are scanned. The letters after them are never
        // reached, so the result is 2.
        assertEquals(2, f.resolveTextDirection("12 abc", 3));
    }

    @Test
    public void cardElevationSetsDrawableAndCardPadding() {
        CardView card = new CardView(RuntimeEnvironment.getApplication());
        CardViewDelegate delegate = new CardViewDelegate();
        RoundedCardDrawable drawable = new RoundedCardDrawable(0xff00ff00, 8f);
        delegate.cardBackground = drawable;
        delegate.cardView = card;
        card.setContentPadding(9, 9, 9, 9);
        card.setUseCompatPadding(false);
        // Without compat padding, the drawable takes the elevation as its padding and the card's
        // content padding of 9 is cleared to 0.
        AdRequestFactory.INSTANCE.setCardElevation(4.2f, delegate);
        assertEquals(4.2f, drawable.padding, 0f);
        assertFalse(drawable.useCompatPadding);
        assertEquals(0, card.getContentPaddingLeft());
        assertEquals(0, card.getContentPaddingTop());

        card.setUseCompatPadding(true);
        card.setPreventCornerOverlap(false);
        // With compat padding, the card gets padding derived from the elevation. Vertical padding
        // is larger than horizontal: 7 against 5 for 4.2.
        AdRequestFactory.INSTANCE.setCardElevation(4.2f, delegate);
        assertTrue(drawable.useCompatPadding);
        assertFalse(drawable.preventCornerOverlap);
        assertEquals(5, card.getContentPaddingLeft());
        assertEquals(7, card.getContentPaddingTop());
        assertEquals(5, card.getContentPaddingRight());
        assertEquals(7, card.getContentPaddingBottom());
    }

    @Test
    public void apiCompatHelpersWorkAtSdk35() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The job names a component that is only used to build the job. Nothing is scheduled.
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(ctx, "app.palette.Job"));
        NetworkRequest network = new NetworkRequest.Builder().build();
        ApiCompat.markImportant(builder);
        ApiCompat.setNetwork(builder, network);
        JobInfo job = builder.build();
        assertTrue(job.isImportantWhileForeground());
        assertEquals(network, job.getRequiredNetwork());

        TextPaint paint = new TextPaint();
        paint.setTextSize(21f);
        PrecomputedText.Params.Builder params = ApiCompat.createParamsBuilder(paint);
        ApiCompat.buildParams(params);
        // The params builder keeps the paint it was made from, text size 21 included.
        assertEquals(21f, params.build().getTextPaint().getTextSize(), 0f);
    }
}

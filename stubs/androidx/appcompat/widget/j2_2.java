// Stand-in for AppCompat's internal list popup (a release build's short name): the popup, handler and task that ButtonTouchListener's default case reads.
package androidx.appcompat.widget;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

public class j2_2 {
    /** The popup; a DOWN inside its size while it shows posts t. */
    public PopupWindow B;
    public Handler x = new Handler(Looper.getMainLooper());
    /** The task posted 250 ms after such a DOWN, and removed on UP. */
    public Runnable t;
}

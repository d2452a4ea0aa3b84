// Stand-in for AppCompat's internal list popup: the popup, handler and task that ButtonTouchListener's default case reads.
package popup;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

public class ListPopup {
    /** The popup; a DOWN inside its size while it shows posts resizePopupRunnable. */
    public PopupWindow popup;
    public Handler handler = new Handler(Looper.getMainLooper());
    /** The task posted 250 ms after such a DOWN, and removed on UP. */
    public Runnable resizePopupRunnable;
}

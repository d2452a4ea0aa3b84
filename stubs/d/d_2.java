// Stand-in for AndroidX's internal AlertDialog parameters (a release build's short name); d.h_2 hands them to the real androidx.appcompat.app.AlertDialog.
package d;

import android.content.DialogInterface;

public final class d_2 {
    /** Title. */
    public CharSequence d;
    /** Message. */
    public CharSequence f;
    /** Positive button text and its listener. */
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    /** Negative button text and its listener (null: the button only closes the dialog). */
    public CharSequence i;
    public DialogInterface.OnClickListener j;
}

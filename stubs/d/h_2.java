// Stand-in for AndroidX's internal AlertDialog builder (a release build's short name); builds the real androidx.appcompat.app.AlertDialog.
package d;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class h_2 {
    public final Context context;
    /** The dialog's texts and listeners, filled in by the caller before a(). */
    public final d_2 d_3 = new d_2();

    public h_2(Context context) {
        this.context = context;
    }

    /** Creates (does not show) the dialog from d_3. */
    public AlertDialog a() {
        d_2 params = d_3;
        return new AlertDialog.Builder(context)
                .setTitle(params.d)
                .setMessage(params.f)
                .setPositiveButton(params.g, params.h)
                .setNegativeButton(params.i, params.j)
                .create();
    }
}

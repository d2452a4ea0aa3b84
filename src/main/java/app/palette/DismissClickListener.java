package app.palette;

import android.view.View;

import com.valrolio.colorspaletteproportions.LivePreviewView;

import androidx.appcompat.app.AlertDialog;

/**
 * Closes the prompt dialog on click; action 0 and every other action code all end in dismiss().
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog promptDialog, int i) {
        this.action = i;
        this.dialog = promptDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                int i = LivePreviewView.NONE;
                this.dialog.dismiss();
                return;
        }
    }
}

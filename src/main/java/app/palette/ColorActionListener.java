/*
 * Routes clicks from palette buttons to one of five actions chosen by actionType. Actions 0 and 1
 * copy the HEX or RGB text to the clipboard and show a toast. Actions 2 and 3 share that text
 * through Helpers.shareValue under a subject line. Any other value returns a palette as the
 * SettingsActivity result and shows it in that activity. The fields are final, so one instance
 * keeps doing the same action.
 */
package app.palette;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valrolio.colorspaletteproportions.R;
import com.valrolio.colorspaletteproportions.SettingsActivity;

import common.Helpers;
import palette.PaletteItemListener;

/**
 * One listener for several buttons; actionType fixes what first and second must hold: a Context
 * and a String for 0–3, a PaletteItemListener and a Palette otherwise. A wrong pairing
 * fails with ClassCastException on click.
 */
public final class ColorActionListener implements View.OnClickListener {
    public final int actionType;
    public final Object first;
    public final Object second;

    public ColorActionListener(Object first, int actionType, Object second) {
        this.actionType = actionType;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                Context context = (Context) this.first;
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("HEX Color", (String) this.second));
                Toast.makeText(context, "HEX copied to clipboard", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Context rgbContext = (Context) this.first;
                ((ClipboardManager) rgbContext.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("RGB Color", (String) this.second));
                Toast.makeText(rgbContext, "RGB copied to clipboard", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                // Cases 2 and 3 differ only in the subject text sent with the value.
                Helpers.shareValue((Context) this.first, "Color HEX Code", (String) this.second);
                return;
            case 3:
                Helpers.shareValue((Context) this.first, "Color RGB Values", (String) this.second);
                return;
            default:
                PaletteItemListener listener = (PaletteItemListener) this.first;
                Palette palette = (Palette) this.second;
                // The listener must really be a SettingsActivity; any other PaletteItemListener
                // fails here with ClassCastException.
                SettingsActivity settingsActivity = (SettingsActivity) listener;
                Intent intent = new Intent();
                // A receiver must read these six extras with the same keys and with the types of
                // the Palette fields.
                intent.putExtra("primary_color", palette.primaryColor);
                intent.putExtra("secondary_color", palette.secondaryColor);
                intent.putExtra("accent_color", palette.accentColor);
                intent.putExtra("primary_proportion", palette.primaryProportion);
                intent.putExtra("secondary_proportion", palette.secondaryProportion);
                intent.putExtra("accent_proportion", palette.accentProportion);
                // The extras carry the chosen colours and proportions back to the caller.
                settingsActivity.setResult(Activity.RESULT_OK, intent);
                // After the result is set, the activity stores the palette, shows its name and
                // enables the share button with the pshare background.
                settingsActivity.currentPalette = palette;
                settingsActivity.nameText.setText(palette.name);
                settingsActivity.shareButton.setEnabled(true);
                settingsActivity.shareButton.setBackgroundResource(R.drawable.pshare);
                return;
        }
    }
}

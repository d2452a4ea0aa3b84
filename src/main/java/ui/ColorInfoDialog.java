/*
 * Inflates the colour info layout and fills its swatch and its two texts. It then binds a copy and
 * a share button for each text plus a close button, shows the dialog and returns it so the caller
 * can dismiss it.
 */
package ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.palette.ColorActionListener;
import app.palette.DismissClickListener;

import com.valrolio.colorspaletteproportions.R;

/**
 * Shows one colour with its HEX and RGB texts, to copy or share each.
 */
public final class ColorInfoDialog {
    public static AlertDialog show(Context context, int color) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_color_info, null);
        // Masking off alpha keeps the hex at six digits: 0x80FF8000 becomes #FF8000.
        String hex = String.format("#%06X", (0xFFFFFF & color));
        // Each channel is 0..255, so opaque orange 0xFFFF8000 gives RGB(255,128,0).
        String rgb = String.format("RGB(%d,%d,%d)", Color.red(color), Color.green(color), Color.blue(color));
        view.findViewById(R.id.colorSwatch).setBackgroundColor(color);
        ((TextView) view.findViewById(R.id.hexText)).setText(hex);
        ((TextView) view.findViewById(R.id.rgbText)).setText(rgb);
        // The dialog is created before the buttons are bound, because the close listener needs a
        // reference to it.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        // Action codes: 0 copies hex, 1 copies RGB, 2 shares hex and 3 shares RGB. Each listener
        // carries the exact text it acts on.
        view.findViewById(R.id.copyHexButton).setOnClickListener(new ColorActionListener(context, 0, hex));
        view.findViewById(R.id.copyRgbButton).setOnClickListener(new ColorActionListener(context, 1, rgb));
        view.findViewById(R.id.shareHexButton).setOnClickListener(new ColorActionListener(context, 2, hex));
        view.findViewById(R.id.shareRgbButton).setOnClickListener(new ColorActionListener(context, 3, rgb));
        view.findViewById(R.id.closeButton).setOnClickListener(new DismissClickListener(dialog, 0));
        dialog.show();
        return dialog;
    }
}

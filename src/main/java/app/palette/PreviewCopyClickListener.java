/*
 * Copies or shares one fixed string, chosen by kind: 0 and 1 copy it to the clipboard with a HEX
 * or RGB label and show a toast, 2 and higher share it through the preview view.
 */
package app.palette;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.valrolio.colorspaletteproportions.LivePreviewView;

public final class PreviewCopyClickListener implements View.OnClickListener {

    public final int kind;
    public final LivePreviewView previewView;
    public final String text;

    public PreviewCopyClickListener(LivePreviewView previewView, String text, int kind) {
        this.kind = kind;
        this.previewView = previewView;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kinds 0 and 1 copy the same stored text; only the clip label and toast message
            // differ.
            case 0:
                ((ClipboardManager) previewView.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("HEX Color", text));
                Toast.makeText(previewView.getContext(), "HEX copied to clipboard", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                ((ClipboardManager) previewView.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("RGB Color", text));
                Toast.makeText(previewView.getContext(), "RGB copied to clipboard", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                previewView.shareText("Color HEX Code", text);
                break;
            // Any kind above 2 shares with the RGB subject.
            default:
                previewView.shareText("Color RGB Values", text);
                break;
        }
    }
}

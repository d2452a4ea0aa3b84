package app.palette;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.valrolio.colorspaletteproportions.LivePreviewView;

/**
 * kind 0 copies the HEX text, 1 copies the RGB text, 2 shares the HEX text, and any other value
 * shares the RGB text. The text is passed on unchanged.
 */
public final class PreviewCopyClickListener implements View.OnClickListener {

    public final int kind;
    public final LivePreviewView previewView;
    public final String text;

    public PreviewCopyClickListener(LivePreviewView livePreviewView, String str, int i) {
        this.kind = i;
        this.previewView = livePreviewView;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LivePreviewView livePreviewView = this.previewView;
                String str = this.text;
                int i = LivePreviewView.NONE;
                ((ClipboardManager) livePreviewView.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("HEX Color", str));
                // A duration of 0 is the short toast length.
                Toast.makeText(livePreviewView.getContext(), "HEX copied to clipboard", 0).show();
                break;
            case 1:
                LivePreviewView livePreviewView2 = this.previewView;
                String str2 = this.text;
                int i6 = LivePreviewView.NONE;
                ((ClipboardManager) livePreviewView2.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("RGB Color", str2));
                Toast.makeText(livePreviewView2.getContext(), "RGB copied to clipboard", 0).show();
                break;
            case 2:
                LivePreviewView livePreviewView3 = this.previewView;
                String text = this.text;
                int i8 = LivePreviewView.NONE;
                livePreviewView3.shareText("Color HEX Code", text);
                break;
            default:
                LivePreviewView livePreviewView4 = this.previewView;
                String str3 = this.text;
                int i9 = LivePreviewView.NONE;
                livePreviewView4.shareText("Color RGB Values", str3);
                break;
        }
    }
}

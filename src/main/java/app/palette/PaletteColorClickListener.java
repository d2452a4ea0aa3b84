/*
 * Opens a color info dialog for one of a palette's colors when clicked; kind 0 picks primary and 1
 * picks secondary.
 */
package app.palette;

import android.view.View;

public final class PaletteColorClickListener implements View.OnClickListener {

    public final int kind;
    public final Palette palette;

    public PaletteColorClickListener(Palette palette, int kind) {
        this.kind = kind;
        this.palette = palette;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ui.ColorInfoDialog.show(view.getContext(), this.palette.primaryColor);
                break;
            case 1:
                ui.ColorInfoDialog.show(view.getContext(), this.palette.secondaryColor);
                break;
            // Any kind other than 0 or 1 shows the accent color.
            default:
                ui.ColorInfoDialog.show(view.getContext(), this.palette.accentColor);
                break;
        }
    }
}

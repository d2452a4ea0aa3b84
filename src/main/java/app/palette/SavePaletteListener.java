/*
 * Save-dialog handler that copies the main activity's current colours and proportions into a new
 * Palette under the typed name. It inserts the palette through paletteDatabaseHelper and reports
 * success or failure in a toast.
 */
package app.palette;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.valrolio.colorspaletteproportions.ColorsPaletteProportions;

public final class SavePaletteListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final ColorsPaletteProportions proportions;

    public SavePaletteListener(ColorsPaletteProportions proportions, EditText input) {
        this.proportions = proportions;
        this.input = input;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        ColorsPaletteProportions colorsPaletteProportions = this.proportions;
        String name = this.input.getText().toString();
        // Only a fully empty name is replaced, by "Palette " followed by the current epoch
        // milliseconds; a name made of spaces is kept as typed.
        if (name.isEmpty()) {
            name = "Palette " + System.currentTimeMillis();
        }
        Palette palette = new Palette();
        palette.name = name;
        // Colours come from static fields of ColorsPaletteProportions, proportions from this
        // activity instance.
        palette.primaryColor = ColorsPaletteProportions.primaryColor;
        palette.secondaryColor = ColorsPaletteProportions.secondaryColor;
        palette.accentColor = ColorsPaletteProportions.accentColor;
        palette.primaryProportion = colorsPaletteProportions.primaryProportion;
        palette.secondaryProportion = colorsPaletteProportions.secondaryProportion;
        palette.accentProportion = colorsPaletteProportions.accentProportion;
        // An insert result of -1 counts as failure; any other value counts as saved.
        Toast.makeText(colorsPaletteProportions, colorsPaletteProportions.paletteDatabaseHelper.insertPalette(palette) != -1 ? "Palette saved successfully" : "Error saving palette", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Dialog button handler that deletes one saved palette. It removes the palette's row by id from
 * the palettes table, drops the list entry at position, tells the adapter and shows a toast.
 */
package app.palette;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.valrolio.colorspaletteproportions.SettingsActivity;

public final class PaletteDeleteListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final int position;
    public final Palette palette;

    public PaletteDeleteListener(SettingsActivity activity, int position, Palette palette) {
        this.activity = activity;
        this.position = position;
        this.palette = palette;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        SettingsActivity activity = this.activity;
        int position = this.position;
        // A position at or past the end of the list, for example after the list shrank, makes the
        // click do nothing, not even the database delete.
        if (position < activity.palettes.size()) {
            Palette palette = this.palette;
            SQLiteOpenHelper paletteStore = activity.paletteStore;
            SQLiteDatabase writableDatabase = paletteStore.getWritableDatabase();
            writableDatabase.delete("palettes", "id = ?", new String[]{String.valueOf(palette.id)});
            activity.palettes.remove(position);
            // Called after the list removal, so the adapter sees the new size.
            activity.paletteAdapter.notifyItemRemoved(position);
            Toast.makeText(activity, "Palette deleted", Toast.LENGTH_SHORT).show();
        }
    }
}

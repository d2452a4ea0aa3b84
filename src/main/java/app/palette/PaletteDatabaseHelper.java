/*
 * Keeps saved palettes in one SQLite table, palettes, at schema version 1. getAllPalettes reads
 * every row into Palette objects, newest first. insertPalette writes one Palette as a new row and
 * leaves the id to the database. onUpgrade drops and recreates the table, so upgrading the version
 * discards every saved palette.
 */
package app.palette;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class PaletteDatabaseHelper extends SQLiteOpenHelper {

    public PaletteDatabaseHelper(Context context) {
        super(context, "ColorPalettes.db", null, 1);
    }

    /**
     * Returns an empty list when the table has no rows.
     */
    public final ArrayList getAllPalettes() {
        ArrayList palettes = new ArrayList();
        // Rows are sorted by timestamp descending; the order of rows sharing a timestamp is not
        // set by this query.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM palettes ORDER BY timestamp DESC", null);
        if (cursor.moveToFirst()) {
            do {
                Palette palette = new Palette();
                palette.id = cursor.getLong(cursor.getColumnIndex("id"));
                palette.primaryColor = cursor.getInt(cursor.getColumnIndex("primary_color"));
                palette.secondaryColor = cursor.getInt(cursor.getColumnIndex("secondary_color"));
                palette.accentColor = cursor.getInt(cursor.getColumnIndex("accent_color"));
                palette.primaryProportion = cursor.getInt(cursor.getColumnIndex("primary_proportion"));
                palette.secondaryProportion = cursor.getInt(cursor.getColumnIndex("secondary_proportion"));
                palette.accentProportion = cursor.getInt(cursor.getColumnIndex("accent_proportion"));
                palette.name = cursor.getString(cursor.getColumnIndex("name"));
                palette.timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
                palettes.add(palette);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return palettes;
    }

    /**
     * The id column is not written, so AUTOINCREMENT assigns it. The returned value is the new row
     * id, or -1 if SQLiteDatabase.insert fails; the passed Palette's id is not changed.
     */
    public final long insertPalette(Palette palette) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("primary_color", palette.primaryColor);
        contentValues.put("secondary_color", palette.secondaryColor);
        contentValues.put("accent_color", palette.accentColor);
        contentValues.put("primary_proportion", palette.primaryProportion);
        contentValues.put("secondary_proportion", palette.secondaryProportion);
        contentValues.put("accent_proportion", palette.accentProportion);
        contentValues.put("name", palette.name);
        contentValues.put("timestamp", palette.timestamp);
        return db.insert("palettes", null, contentValues);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The column names here must match those used by getAllPalettes and insertPalette.
        db.execSQL("CREATE TABLE palettes (id INTEGER PRIMARY KEY AUTOINCREMENT, primary_color INTEGER, secondary_color INTEGER, accent_color INTEGER, primary_proportion INTEGER, secondary_proportion INTEGER, accent_proportion INTEGER, name TEXT, timestamp INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change runs this, deleting all rows before recreating the same schema.
        db.execSQL("DROP TABLE IF EXISTS palettes");
        db.execSQL("CREATE TABLE palettes (id INTEGER PRIMARY KEY AUTOINCREMENT, primary_color INTEGER, secondary_color INTEGER, accent_color INTEGER, primary_proportion INTEGER, secondary_proportion INTEGER, accent_proportion INTEGER, name TEXT, timestamp INTEGER)");
    }
}

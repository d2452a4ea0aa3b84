package app.palette;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Keeps saved palettes in a single "palettes" table at schema version 1.
 */
public final class PaletteDatabaseHelper extends SQLiteOpenHelper {

    public PaletteDatabaseHelper(Context context) {
        super(context, "ColorPalettes.db", null, 1);
    }

    /**
     * Returns the newest palettes first, ordered by timestamp. With no rows, the result is an
     * empty list.
     */
    public final ArrayList getAllPalettes() {
        ArrayList arrayList = new ArrayList();
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT * FROM palettes ORDER BY timestamp DESC", null);
        if (rawQuery.moveToFirst()) {
            do {
                Palette palette = new Palette();
                palette.id = rawQuery.getLong(rawQuery.getColumnIndex("id"));
                palette.primaryColor = rawQuery.getInt(rawQuery.getColumnIndex("primary_color"));
                palette.secondaryColor = rawQuery.getInt(rawQuery.getColumnIndex("secondary_color"));
                palette.accentColor = rawQuery.getInt(rawQuery.getColumnIndex("accent_color"));
                palette.primaryProportion = rawQuery.getInt(rawQuery.getColumnIndex("primary_proportion"));
                palette.secondaryProportion = rawQuery.getInt(rawQuery.getColumnIndex("secondary_proportion"));
                palette.accentProportion = rawQuery.getInt(rawQuery.getColumnIndex("accent_proportion"));
                palette.name = rawQuery.getString(rawQuery.getColumnIndex("name"));
                palette.timestamp = rawQuery.getLong(rawQuery.getColumnIndex("timestamp"));
                arrayList.add(palette);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    public final long insertPalette(Palette palette) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("primary_color", Integer.valueOf(palette.primaryColor));
        contentValues.put("secondary_color", Integer.valueOf(palette.secondaryColor));
        contentValues.put("accent_color", Integer.valueOf(palette.accentColor));
        contentValues.put("primary_proportion", Integer.valueOf(palette.primaryProportion));
        contentValues.put("secondary_proportion", Integer.valueOf(palette.secondaryProportion));
        contentValues.put("accent_proportion", Integer.valueOf(palette.accentProportion));
        contentValues.put("name", palette.name);
        contentValues.put("timestamp", Long.valueOf(palette.timestamp));
        // The database assigns the id, so palette.id is ignored. The return value is the new row
        // id, or -1 if the insert fails.
        return writableDatabase.insert("palettes", null, contentValues);
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL("CREATE TABLE palettes (id INTEGER PRIMARY KEY AUTOINCREMENT, primary_color INTEGER, secondary_color INTEGER, accent_color INTEGER, primary_proportion INTEGER, secondary_proportion INTEGER, accent_proportion INTEGER, name TEXT, timestamp INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i6) {
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS palettes");
        // This schema must stay identical to the one in onCreate.
        sQLiteDatabase.execSQL("CREATE TABLE palettes (id INTEGER PRIMARY KEY AUTOINCREMENT, primary_color INTEGER, secondary_color INTEGER, accent_color INTEGER, primary_proportion INTEGER, secondary_proportion INTEGER, accent_proportion INTEGER, name TEXT, timestamp INTEGER)");
    }
}

/*
 * Holds one saved palette as plain mutable fields: three packed colour ints, a proportion for each
 * colour, an id, a name and a creation time taken when the object is built.
 */
package app.palette;

/**
 * One saved palette: three colours, their shares and the moment it was made.
 */
public final class Palette {
    public long id;
    public String name;
    public int primaryColor;
    public int secondaryColor;
    public int accentColor;
    public int primaryProportion;
    public int secondaryProportion;
    public int accentProportion;
    // The list of saved palettes is ordered by this, newest first.
    public long timestamp = System.currentTimeMillis();
}

package palette;

/**
 * The screen that lists saved palettes and takes the one picked.
 */
public interface PaletteItemListener {
}

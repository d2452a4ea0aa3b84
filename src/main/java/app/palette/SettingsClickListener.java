/*
 * Handles three SettingsActivity buttons, chosen by type. Type 0 opens a JSON document to import,
 * type 1 creates a JSON document to export, and any other value shares the current palette as
 * text. The two pickers return their results to the activity with request codes 123 and 124, which
 * is how the activity can tell import and export apart.
 */
package app.palette;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valrolio.colorspaletteproportions.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
             public final int type;
             public final SettingsActivity activity;

             public SettingsClickListener(SettingsActivity activity, int type) {
                this.type = type;
                this.activity = activity;
            }

            @Override
            public void onClick(View v) {
                switch (this.type) {
                    case 0: {
                        // Let the user pick a JSON file to import
                        Intent openIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        // CATEGORY_OPENABLE limits the picker to documents that can be opened as a
                        // stream.
                        openIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        openIntent.setType("application/json");
                        activity.startActivityForResult(openIntent, 123);
                        break;
                    }
                    case 1: {
                        // Let the user choose where to export the JSON file
                        Intent createIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                        createIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        createIntent.setType("application/json");
                        // EXTRA_TITLE only suggests the file name, and the user may change it in
                        // the picker.
                        createIntent.putExtra(Intent.EXTRA_TITLE, "color_palettes.json");
                        activity.startActivityForResult(createIntent, 124);
                        break;
                    }
                    default:
                        // The check is on the palette list, but the text is built from
                        // currentPalette, which must be non-null whenever the list has entries.
                        // Each color is masked to its low 24 bits and printed as six uppercase hex
                        // digits without alpha. Proportions print as whole numbers followed by %.
                        if (!activity.palettes.isEmpty()) {
                            // Get the current palette
                            Palette currentPalette = activity.currentPalette;

                            // Create a detailed text representation of the current palette
                            String paletteText = "Color Palette\n"
                                    + "Name: " + currentPalette.name + "\n"
                                    + "Primary Color: " + String.format("#%06X", (0xFFFFFF & currentPalette.primaryColor)) + "\n"
                                    + "Secondary Color: " + String.format("#%06X", (0xFFFFFF & currentPalette.secondaryColor)) + "\n"
                                    + "Accent Color: " + String.format("#%06X", (0xFFFFFF & currentPalette.accentColor)) + "\n"
                                    + "Primary Proportion: " + currentPalette.primaryProportion + "%\n"
                                    + "Secondary Proportion: " + currentPalette.secondaryProportion + "%\n"
                                    + "Accent Proportion: " + currentPalette.accentProportion + "%\n";

                            // Create an intent to share the current palette data via other apps
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            // Sent as plain text with a subject, so any app that accepts text can
                            // receive the palette.
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Color Palette");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, paletteText);

                            // Start the sharing activity
                            activity.startActivity(Intent.createChooser(shareIntent, "Share Palette"));
                        } else {
                            // If there are no palettes, show a toast
                            Toast.makeText(activity, "No palettes to share", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }

            }
        }

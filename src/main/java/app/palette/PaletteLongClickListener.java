package app.palette;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.valrolio.colorspaletteproportions.SettingsActivity;

import palette.PaletteItemListener;

public final class PaletteLongClickListener implements View.OnLongClickListener {
            public final PaletteViewHolder holder;
            public final PaletteItemListener activity;
            public final Palette palette;

            public PaletteLongClickListener(PaletteViewHolder holder, PaletteItemListener activity, Palette palette) {
                this.holder = holder;
                this.activity = activity;
                this.palette = palette;
            }

            @Override
            public boolean onLongClick(View v) {
                // The position is looked up at click time rather than at bind time. It is -1 when
                // the holder is not bound to the adapter.
                int position = holder.getAdapterPosition();

                // Assumes the host is a SettingsActivity, since the cast fails for any other
                // PaletteItemListener.
                final SettingsActivity activity = (SettingsActivity) this.activity;
                // Bounds are checked against the activity's list because that list is the one
                // deletion acts on.
                if (position < 0 || position >= activity.palettes.size()) {
                    Toast.makeText(activity, "Invalid palette position", Toast.LENGTH_SHORT).show();
                    return true;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Delete Palette");
                builder.setMessage("Are you sure you want to delete this palette?");
                // The listener captures the position and palette as they are when the dialog
                // opens.
                PaletteDeleteListener deleteListener = new PaletteDeleteListener(activity, position, palette);
                builder.setPositiveButton("Delete", deleteListener);
                // Cancel has no listener attached.
                builder.setNegativeButton("Cancel", null);
                builder.create().show();
                // true consumes the long press.
                return true;
            }
        }

/*
 * Binds a list of Palette objects to item_palette rows in a RecyclerView. Each row shows the
 * palette's name, three color strips sized by their proportions, and the hex code and percent of
 * each color. It also wires click and long-click listeners that report back to the host passed in
 * as PaletteItemListener.
 */
package app.palette;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valrolio.colorspaletteproportions.R;

import java.util.ArrayList;
import java.util.List;

import palette.PaletteItemListener;

public final class PaletteAdapter extends RecyclerView.Adapter<PaletteViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so changes to it show once rows are
     * rebound.
     */
    public final List palettes;
    public final PaletteItemListener activity;

    public PaletteAdapter(ArrayList palettes, PaletteItemListener activity) {
        this.palettes = palettes;
        this.activity = activity;
    }

    @Override
    public PaletteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaletteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_palette, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.palettes.size();
    }

    @Override
    public void onBindViewHolder(PaletteViewHolder holder, int position) {
        // Elements are cast to Palette, so the list must hold only Palette objects.
        final Palette palette = (Palette) this.palettes.get(position);
        holder.paletteName.setText(palette.name);
        LinearLayout.LayoutParams primaryParams = (LinearLayout.LayoutParams)holder.primaryColorView.getLayoutParams();
        LinearLayout.LayoutParams secondaryParams = (LinearLayout.LayoutParams)holder.secondaryColorView.getLayoutParams();
        LinearLayout.LayoutParams accentParams = (LinearLayout.LayoutParams)holder.accentColorView.getLayoutParams();
        // Proportions become LinearLayout weights, so each strip takes its proportion over the sum
        // of the three of the row's spare space. Example: 60, 30 and 10 give shares of 60%, 30%
        // and 10%. Values that do not sum to 100 still scale to fill that space.
        primaryParams.weight = palette.primaryProportion;
        secondaryParams.weight = palette.secondaryProportion;
        accentParams.weight = palette.accentProportion;
        // setLayoutParams is called again after the weights change so the view requests a new
        // layout; editing the fields alone would not.
        holder.primaryColorView.setLayoutParams(primaryParams);
        holder.secondaryColorView.setLayoutParams(secondaryParams);
        holder.accentColorView.setLayoutParams(accentParams);
        holder.primaryColorView.setBackgroundColor(palette.primaryColor);
        holder.secondaryColorView.setBackgroundColor(palette.secondaryColor);
        holder.accentColorView.setBackgroundColor(palette.accentColor);
        // Each strip gets its own listener with index 0, 1 or 2, matching primary, secondary and
        // accent here.
        holder.primaryColorView.setOnClickListener(new PaletteColorClickListener(palette, 0));
        holder.secondaryColorView.setOnClickListener(new PaletteColorClickListener(palette, 1));
        holder.accentColorView.setOnClickListener(new PaletteColorClickListener(palette, 2));

        // Masking with 0xFFFFFF drops the alpha byte so the code has six digits. Example:
        // 0xFF336699 becomes 0x336699 and shows as #336699.
        holder.primaryColorText.setText(String.format("#%06X", palette.primaryColor & 0xFFFFFF));
        holder.secondaryColorText.setText(String.format("#%06X", palette.secondaryColor & 0xFFFFFF));
        holder.accentColorText.setText(String.format("#%06X", palette.accentColor & 0xFFFFFF));
        holder.primaryPercentText.setText(palette.primaryProportion + "%");
        holder.secondaryPercentText.setText(palette.secondaryProportion + "%");
        holder.accentPercentText.setText(palette.accentProportion + "%");
        // A tap on the whole row reports action 4 with its palette, and a long press opens the
        // delete confirmation.
        holder.itemView.setOnClickListener(new ColorActionListener(this.activity, 4, palette));
        holder.itemView.setOnLongClickListener(new PaletteLongClickListener(holder, this.activity, palette));
    }
}

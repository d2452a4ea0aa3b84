/*
 * Gives PaletteAdapter direct fields for a palette row's name, its three color strips, and their
 * hex and percent labels. RecyclerView makes one holder per inflated row and reuses it as rows
 * scroll. These references therefore stay fixed while the palette bound to them changes.
 */
package app.palette;

import android.view.View;
import android.widget.TextView;

import com.valrolio.colorspaletteproportions.R;

import androidx.recyclerview.widget.RecyclerView;

public final class PaletteViewHolder extends RecyclerView.ViewHolder {
            public final TextView paletteName;
            /**
             * Plain Views: the adapter sets only their background color, layout weight and click
             * listener.
             */
            public final View primaryColorView;
            public final View secondaryColorView;
            public final View accentColorView;
            /**
             * Hex label for each color, such as #336699.
             */
            public final TextView primaryColorText;
            public final TextView secondaryColorText;
            public final TextView accentColorText;
            /**
             * Percent label for each color, the proportion followed by a % sign.
             */
            public final TextView primaryPercentText;
            public final TextView secondaryPercentText;
            public final TextView accentPercentText;

            public PaletteViewHolder(View itemView) {
                super(itemView);
                // Child views are looked up once per holder so binding does not search the layout
                // again. Any id missing from item_palette yields null, and the TextView fields
                // require those ids to be TextViews.
                this.paletteName = itemView.findViewById(R.id.paletteName);
                this.primaryColorView = itemView.findViewById(R.id.primaryColorView);
                this.secondaryColorView = itemView.findViewById(R.id.secondaryColorView);
                this.accentColorView = itemView.findViewById(R.id.accentColorView);
                this.primaryColorText = itemView.findViewById(R.id.primaryColorText);
                this.secondaryColorText = itemView.findViewById(R.id.secondaryColorText);
                this.accentColorText = itemView.findViewById(R.id.accentColorText);
                this.primaryPercentText = itemView.findViewById(R.id.primaryPercentText);
                this.secondaryPercentText = itemView.findViewById(R.id.secondaryPercentText);
                this.accentPercentText = itemView.findViewById(R.id.accentPercentText);
            }
        }

package app.presets.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Looks up the row's child views once per holder, so binding a row repeats no findViewById calls.
 */
public final class AppItemViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final TextView nameView;
    public final TextView detailView;
    public final CheckBox checkBox;
    public final ImageView iconView;
    public final LinearLayout container;

    public AppItemViewHolder(View view) {
        super(view);
        // Each cast must match the widget type in the row layout. A mismatch throws
        // ClassCastException when the holder is built.
        this.card = (CardView) view.findViewById(2131362017);
        this.nameView = (TextView) view.findViewById(2131362611);
        this.detailView = (TextView) view.findViewById(2131362619);
        this.checkBox = (CheckBox) view.findViewById(2131361965);
        this.iconView = (ImageView) view.findViewById(2131362187);
        this.container = (LinearLayout) view.findViewById(2131362237);
    }
}

/*
 * Holds the views of one app row in a RecyclerView list. They are looked up once by id when the
 * holder is built, so binding code can set the name, detail, check state and icon without
 * searching the row again.
 */
package app.presets.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;
import com.valnono.adbappcontrol.tv.R;

public final class AppItemViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final TextView nameView;
    public final TextView detailView;
    public final CheckBox checkBox;
    public final ImageView iconView;
    public final LinearLayout container;

    public AppItemViewHolder(View view) {
        // Each lookup runs against the inflated row view. The casts assume the layout uses these
        // view types for these ids, and construction throws ClassCastException otherwise.
        super(view);
        this.card = (CardView) view.findViewById(R.id.cv_card);
        this.nameView = (TextView) view.findViewById(R.id.tv_app_name);
        this.detailView = (TextView) view.findViewById(R.id.tv_detail);
        this.checkBox = (CheckBox) view.findViewById(R.id.checkbox_select);
        this.iconView = (ImageView) view.findViewById(R.id.iv_app_icon);
        this.container = (LinearLayout) view.findViewById(R.id.ll_app_row);
    }
}

/*
 * Backs a RecyclerView list of app rows: lists handed to submitList go into an AsyncListDiffer,
 * which compares them with AppItemDiffCallback and reports row changes back to this adapter. Each
 * bind fills a row's name, detail, checkbox, icon and colors, then attaches focus, click and
 * long-click listeners. Those listeners read and write the adapter's checkboxVisible, focusedItem,
 * focusedPosition and handler fields. handler must be assigned before rows are clicked or
 * long-pressed, and before a row gains focus while it is not the recorded focused item, because
 * those paths throw when it is null.
 */
package app.billing.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.client.plugins.MultiHandler;
import app.presets.ui.AppItemViewHolder;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import com.valnono.adbappcontrol.tv.R;

/**
 * Items live in the differ. getItemCount() and onBindViewHolder() read its current list
 * (getCurrentList()), so counts and binds follow the last list the differ applied.
 */
public final class AppListAdapter extends RecyclerView.Adapter
{
    /**
     * When true, each bind shows the row checkbox and clicks flip it before reaching the handler;
     * when false the checkbox is GONE. Setting it does not rebind anything, so rows already on
     * screen keep their old visibility until they are bound again.
     */
    public boolean checkboxVisible;

    public final Context context;

    public final AsyncListDiffer differ;

    /**
     * Last item that gained focus, set by CardFocusListener; binds compare its detail text with
     * the row's to decide which row asks for focus again after rebinding.
     */
    public AppItem focusedItem;

    /**
     * Written by CardFocusListener on every focus change, whether gained or lost, and -1 when the
     * holder was not bound.
     */
    public int focusedPosition;

    /**
     * Its target is cast to AppSelectionController by the focus and long-click listeners, so it
     * must wrap one.
     */
    public MultiHandler handler;

    public AppListAdapter(Context context)
    {
        super();
        AppItemDiffCallback itemCallback = new AppItemDiffCallback();
        AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(this);
        AsyncDifferConfig config = new AsyncDifferConfig.Builder(itemCallback).build();
        // AdapterListUpdateCallback turns each finished diff into notifyItem calls on this
        // adapter.
        differ = new AsyncListDiffer(updateCallback, config);
        this.context = context;
    }

    public final int getItemCount()
    {
        return differ.getCurrentList().size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        AppItemViewHolder holder = (AppItemViewHolder)viewHolder;
        // Indexes the same differ list that getItemCount sized.
        AppItem appItem = (AppItem)differ.getCurrentList().get(position);
        String name = appItem.name;
        holder.nameView.setText(name);
        TextView detailView = holder.detailView;
        detailView.setText(appItem.detail);
        boolean selected = appItem.selected;
        CheckBox checkBox = holder.checkBox;
        checkBox.setChecked(selected);
        Drawable drawable = appItem.icon;
        if(drawable == null)
        {
            drawable = ResourceLabels.getPlaceholderIcon();
        }
        holder.iconView.setImageDrawable(drawable);
        Context context = this.context;
        int color;
        // Colors follow the ordinal of packageState, so 0, 1 and 2 give enabled, disabled and
        // uninstalled; any other ordinal throws NoWhenBranchMatchedException, and reordering that
        // enum changes which color a state gets.
        switch(appItem.packageState.ordinal())
        {
        case 0:
            color = context.getColor(R.color.row_enabled);
            break;

        case 1:
            color = context.getColor(R.color.row_disabled);
            break;

        case 2:
            color = context.getColor(R.color.row_uninstalled);
            break;

        default:
            throw new NoWhenBranchMatchedException();
        }
        holder.container.setBackgroundColor(color);
        checkBox.setVisibility(checkboxVisible ? View.VISIBLE : View.GONE);
        CardView card = holder.card;
        // Same selected/default pair that CardFocusListener restores when the row loses focus.
        if(appItem.selected)
        {
            card.setCardBackgroundColor(context.getColor(R.color.card_background_selected));
        } else
        {
            card.setCardBackgroundColor(context.getColor(R.color.card_background_default));
        }
        CharSequence text = detailView.getText();
        AppItem focused = focusedItem;
        // Match is by detail text, not by identity: every bound row whose detail equals
        // focusedItem.detail requests focus, and with no focused item the text is compared with
        // null.
        boolean isFocusedItem = Intrinsics.areEqual(text, focused != null ? focused.detail : null);
        View itemView = holder.itemView;
        if(isFocusedItem)
        {
            itemView.requestFocus();
        }
        // New listeners on every bind capture this row's holder and item, replacing the previous
        // bind's.
        itemView.setOnFocusChangeListener(new CardFocusListener(this, holder, appItem));
        // Kind 0 selects the row-click branch of ClickListener.
        card.setOnClickListener(new ClickListener(this, holder, appItem, 0));
        card.setOnLongClickListener(new CardLongClickListener(this, holder, appItem));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        return new AppItemViewHolder(view);
    }

    public final void submitList(List list)
    {
        // The diff runs off the main thread, so the rows change only once the differ applies the
        // result, not when this returns; passing the list instance that is already current is
        // ignored by AsyncListDiffer.
        differ.submitList(list);
    }
}

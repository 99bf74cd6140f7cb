package app.billing.ui;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.presets.ui.AppItemViewHolder;
import app.presets.ui.AppSelectionController;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;

import app.client.plugins.MultiHandler;

/**
 * Bound per item in AppListAdapter.c. Records the focused position and item on the adapter and
 * recolors the card when focus changes.
 */
public final class CardFocusListener implements android.view.View.OnFocusChangeListener
{
    public final AppItemViewHolder cardHolder;

    public final AppItem item;

    public final AppListAdapter owner;

    public CardFocusListener(AppListAdapter appListAdapter, AppItemViewHolder viewHolder, AppItem appItem)
    {
        owner = appListAdapter;
        cardHolder = viewHolder;
        item = appItem;
    }

    public final void onFocusChange(View view, boolean flag)
    {
        AppItemViewHolder holder = cardHolder;
        // Position of the holder inside this adapter, or -1 when unbound
        n0.L l = holder.s;
        int position = -1;
        if(l != null)
        {
            RecyclerView recyclerview = holder.r;
            if(recyclerview != null)
            {
                n0.L l1 = recyclerview.getAdapter();
                if(l1 != null)
                {
                    int j = holder.r.I(holder);
                    position = j;
                    if(j == -1)
                    {
                        position = -1;
                    } else
                    if(holder.s != l1)
                    {
                        position = -1;
                    }
                }
            }
        }
        // Written on focus loss as well as on focus gain.
        owner.focusedPosition = position;
        AppItem appItem = item;
        CardView cardview = holder.cvCard;
        Context context = owner.context;
        if(flag)
        {
            cardview.setCardBackgroundColor(context.getColor(0x7f06001f));
            CharSequence text = holder.tvDetail.getText();
            AppItem focused = owner.focusedItem;
            // Items are matched by detail text, so focusing the item already recorded does not
            // publish it again.
            if(t3.k.a(text, focused != null ? focused.detail : null))
            {
                return;
            }
            MultiHandler handler = owner.handler;
            // A missing handler ends in a throw instead of skipping the update.
            if(handler == null)
            {
                t3.k.j("handler");
                throw null;
            }
            ((AppSelectionController) handler.target).viewModel.focusedApp.g(appItem);
            owner.focusedItem = appItem;
            return;
        }
        // On focus loss the selected state picks the color, using the same two colors as bind.
        if(appItem.selected)
        {
            cardview.setCardBackgroundColor(context.getColor(0x7f060020));
            return;
        } else
        {
            cardview.setCardBackgroundColor(context.getColor(0x7f06001e));
            return;
        }
    }
}

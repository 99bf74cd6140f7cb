/*
 * Reacts to focus changes on one app row. Gaining focus paints the card with the focused color
 * and, unless the row is already the recorded focused item, publishes the item to the selection
 * controller's view model before recording it. Losing focus falls back to the selected or default
 * color pair used by onBindViewHolder.
 */
package app.billing.ui;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.presets.ui.AppItemViewHolder;
import app.presets.ui.AppSelectionController;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;

import app.client.plugins.MultiHandler;
import kotlin.jvm.internal.Intrinsics;
import com.valnono.adbappcontrol.tv.R;

/**
 * Bound per item in AppListAdapter.onBindViewHolder. Records the focused position and item on the adapter and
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

    public final void onFocusChange(View view, boolean hasFocus)
    {
        AppItemViewHolder holder = cardHolder;
        // Position of the holder inside this adapter, or -1 when unbound
        int position = holder.getBindingAdapterPosition();
        // Also written on focus loss, so it holds the latest row whose focus changed rather than
        // strictly the focused one.
        owner.focusedPosition = position;
        AppItem appItem = item;
        CardView card = holder.card;
        Context context = owner.context;
        if(hasFocus)
        {
            card.setCardBackgroundColor(context.getColor(R.color.card_background_focused));
            CharSequence text = holder.detailView.getText();
            AppItem focused = owner.focusedItem;
            // Same detail-text test as the bind, so when a rebind makes the recorded row request
            // focus again, the item is not posted a second time.
            if(Intrinsics.areEqual(text, focused != null ? focused.detail : null))
            {
                return;
            }
            MultiHandler handler = owner.handler;
            if(handler == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("handler");
                throw null;
            }
            ((AppSelectionController) handler.target).viewModel.focusedApp.postValue(appItem);
            owner.focusedItem = appItem;
            return;
        }
        if(appItem.selected)
        {
            card.setCardBackgroundColor(context.getColor(R.color.card_background_selected));
            return;
        } else
        {
            card.setCardBackgroundColor(context.getColor(R.color.card_background_default));
            return;
        }
    }
}

package app.billing.ui;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import app.client.plugins.MultiHandler;
import app.presets.ui.AppItemViewHolder;
import app.presets.ui.AppMenuClickListener;
import app.presets.ui.AppSelectionController;
import app.tv.listeners.MenuItemClickListener;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;
import app.control.AppGlobals;
import kotlin.jvm.internal.Intrinsics;
import com.valnono.adbappcontrol.tv.R;

/**
 * Shows a popup on long press: a bulk menu in select-all mode, otherwise a menu for this one item.
 */
public final class CardLongClickListener implements android.view.View.OnLongClickListener
{
    public final AppItemViewHolder holder;

    public final AppItem item;

    public final AppListAdapter owner;

    public CardLongClickListener(AppListAdapter appListAdapter, AppItemViewHolder viewHolder, AppItem appItem)
    {
        owner = appListAdapter;
        item = appItem;
        holder = viewHolder;
    }

    /**
     * Both branches need the handler and the application context in AppGlobals.application, and either one
     * missing ends in a throw. Returning true consumes the long press, so the click listener does
     * not also fire.
     */
    public final boolean onLongClick(View view)
    {
        MultiHandler handler = owner.handler;
        if(handler != null)
        {
            AppItem appItem = item;
            View view1 = holder.card;
            AppSelectionController selectionController = (AppSelectionController) handler.target;
            boolean flag1 = selectionController.selectAll;
            if(flag1)
            {
                // The count is read once here, so all three titles show the selection size at the
                // moment the menu opened, not later changes.
                int count = selectionController.owner.getSelectedCount();
                Context context = AppGlobals.application;
                if(context != null)
                {
                    Context appContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                    PopupMenu popupmenu = new PopupMenu(appContext, view1);
                    popupmenu.inflate(R.menu.menu_app_bulk);
                    Menu menu = popupmenu.getMenu();
                    String title1 = appContext.getString(R.string.bulk_enable_count, new Object[] {
                        Integer.valueOf(count)
                    });
                    Intrinsics.checkNotNullExpressionValue(title1, "getString(...)");
                    String title2 = appContext.getString(R.string.bulk_disable_count, new Object[] {
                        Integer.valueOf(count)
                    });
                    Intrinsics.checkNotNullExpressionValue(title2, "getString(...)");
                    String title3 = appContext.getString(R.string.bulk_uninstall_count, new Object[] {
                        Integer.valueOf(count)
                    });
                    Intrinsics.checkNotNullExpressionValue(title3, "getString(...)");
                    menu.findItem(R.id.action_enable).setTitle(title1);
                    menu.findItem(R.id.action_disable).setTitle(title2);
                    menu.findItem(R.id.action_uninstall).setTitle(title3);
                    // Menu actions in this mode go to the controller as a whole, not to the
                    // pressed item.
                    popupmenu.setOnMenuItemClickListener(new MenuItemClickListener(2, selectionController));
                    popupmenu.show();
                } else
                {
                    Intrinsics.throwUninitializedPropertyAccessException("application");
                    throw null;
                }
            } else
            {
                Context context1 = AppGlobals.application;
                if(context1 != null)
                {
                    Context context2 = context1.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getApplicationContext(...)");
                    PopupMenu popupmenu1 = new PopupMenu(context2, view1);
                    popupmenu1.inflate(R.menu.menu_app_item);
                    // Bound to this item, so its actions apply to the pressed card only.
                    popupmenu1.setOnMenuItemClickListener(new AppMenuClickListener(selectionController, appItem));
                    popupmenu1.show();
                } else
                {
                    Intrinsics.throwUninitializedPropertyAccessException("application");
                    throw null;
                }
            }
            // Runs after show() in either branch and puts focus back on the pressed card.
            view1.requestFocus();
            return true;
        } else
        {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
    }
}

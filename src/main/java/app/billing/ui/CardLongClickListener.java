/*
 * Opens a popup menu anchored on a long-pressed app card. The AppSelectionController behind the
 * adapter's handler decides which menu appears. When its selectAll flag is set, a bulk menu is
 * shown whose enable, disable and uninstall titles carry the current selected count, with clicks
 * sent to MenuItemClickListener. Otherwise a single-item menu is shown whose clicks go to
 * AppMenuClickListener with the row's item. In both cases the card then requests focus.
 */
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
            View card = holder.card;
            AppSelectionController selectionController = (AppSelectionController) handler.target;
            // Read at press time, so switching the controller's mode takes effect on the next long
            // press without any rebind.
            boolean selectAll = selectionController.selectAll;
            if(selectAll)
            {
                // Count is read once per press; titles of an open menu do not change if the
                // selection changes while it is showing.
                int count = selectionController.listHolder.getSelectedCount();
                Context context = AppGlobals.application;
                if(context != null)
                {
                    Context appContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                    // Built on the application context taken from AppGlobals, not the adapter's
                    // context, and anchored to the card so it appears beside that row.
                    PopupMenu popupMenu = new PopupMenu(appContext, card);
                    popupMenu.inflate(R.menu.menu_app_bulk);
                    Menu menu = popupMenu.getMenu();
                    // Each title string takes the count as its format argument, so with three
                    // selected apps all three titles are filled with 3.
                    String enableTitle = appContext.getString(R.string.bulk_enable_count, new Object[] {
                        Integer.valueOf(count)
                    });
                    Intrinsics.checkNotNullExpressionValue(enableTitle, "getString(...)");
                    String disableTitle = appContext.getString(R.string.bulk_disable_count, new Object[] {
                        Integer.valueOf(count)
                    });
                    Intrinsics.checkNotNullExpressionValue(disableTitle, "getString(...)");
                    String uninstallTitle = appContext.getString(R.string.bulk_uninstall_count, new Object[] {
                        Integer.valueOf(count)
                    });
                    Intrinsics.checkNotNullExpressionValue(uninstallTitle, "getString(...)");
                    // findItem results are used without a null check, so menu_app_bulk must
                    // contain all three ids.
                    menu.findItem(R.id.action_enable).setTitle(enableTitle);
                    menu.findItem(R.id.action_disable).setTitle(disableTitle);
                    menu.findItem(R.id.action_uninstall).setTitle(uninstallTitle);
                    // The controller is handed over along with the value 2, exactly as given.
                    popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(2, selectionController));
                    popupMenu.show();
                } else
                {
                    Intrinsics.throwUninitializedPropertyAccessException("application");
                    throw null;
                }
            } else
            {
                Context context = AppGlobals.application;
                if(context != null)
                {
                    Context appContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                    PopupMenu itemMenu = new PopupMenu(appContext, card);
                    itemMenu.inflate(R.menu.menu_app_item);
                    // The item is the one captured at bind time, so the menu acts on it even if
                    // the list has been replaced since.
                    itemMenu.setOnMenuItemClickListener(new AppMenuClickListener(selectionController, appItem));
                    itemMenu.show();
                } else
                {
                    Intrinsics.throwUninitializedPropertyAccessException("application");
                    throw null;
                }
            }
            // Reached from both menu branches after show(), so the card asks for focus while its
            // menu is up.
            card.requestFocus();
            return true;
        } else
        {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
    }
}

/*
 * Handles the popup menu of one app row. Choosing select all selects every app the controller
 * currently shows and then resubmits the list. Choosing select item asks the view model to set
 * this row's app to the opposite of the controller's selectAll flag. Any other item is ignored but
 * still reported as handled.
 */
package app.presets.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;
import com.valnono.adbappcontrol.tv.R;

public final class AppMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final AppSelectionController presenter;
    public final AppItem appItem;

    public AppMenuClickListener(AppSelectionController presenter, AppItem appItem) {
        this.presenter = presenter;
        this.appItem = appItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        AppSelectionController controller = this.presenter;
        if (itemId != R.id.action_select_all) {
            if (itemId != R.id.action_select_item) {
                return true;
            }
            controller.viewModel.updateSelection(this.appItem, !controller.selectAll);
            return true;
        }
        // selectApps already turns on selection mode when it is off. notifyStateChanged then
        // resubmits the items on the IO dispatcher.
        controller.selectApps(controller.appItems);
        controller.notifyStateChanged();
        return true;
    }
}

package app.appcontrol;

import app.billing.PackageState;
import com.valnono.adbappcontrol.tv.ui.domain.AppItem;

/**
 * Stores new package settings on an app and refreshes its row.
 */
public final class UpdateAppSettingsJob extends l3.h implements s3.c_2 {

    public final AppItem appItem;

    public final PackageState settings;

    public final AppListViewModel viewModel;

    public UpdateAppSettingsJob(AppItem appItem, PackageState packageState, AppListViewModel appListVM, j3.d_2 completion) {
        super(2, completion);
        this.appItem = appItem;
        this.settings = packageState;
        this.viewModel = appListVM;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object value) {
        return new UpdateAppSettingsJob(this.appItem, this.settings, this.viewModel, completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((UpdateAppSettingsJob) a((j3.d_2) completion, (J4.A_2) scope)).j(f3.n_2.a);
    }

    @Override
    public final Object j(Object result) {
        com.google.android.gms.internal.play_billing.N_2.z(result);
        AppItem appItem = this.appItem;
        PackageState packageState = this.settings;
        appItem.getClass();
        // A null packageState fails here, before the item is changed.
        t3.k.e(packageState, "<set-?>");
        // Set before the refresh, so the redrawn row shows the new state.
        appItem.packageState = packageState;
        // Only this one item is refreshed, not the whole list.
        this.viewModel.appListAdapter.refreshAdapterItems(com.google.android.gms.internal.play_billing.N_2.p(appItem));
        return f3.n_2.a;
    }
}

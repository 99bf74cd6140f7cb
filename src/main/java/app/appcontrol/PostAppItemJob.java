package app.appcontrol;

import app.billing.ui.ResourceLabels;
import app.control.PackageFilter;
import com.valnono.adbappcontrol.tv.ui.domain.AppItem;

/**
 * Posts the label for the given filter state to filterLabelLiveData.
 */
public final class PostAppItemJob extends l3.h implements s3.c_2 {

    public final AppListViewModel viewModel;

    public final PackageFilter appState;

    public PostAppItemJob(AppListViewModel appListVM, PackageFilter packageFilter, j3.d_2 completion) {
        super(2, completion);
        this.viewModel = appListVM;
        this.appState = packageFilter;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object value) {
        return new PostAppItemJob(viewModel, appState, completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((PostAppItemJob) a((j3.d_2) completion, (J4.A_2) scope)).j(f3.n_2.a);
    }

    @Override
    public final Object j(Object result) {
        com.google.android.gms.internal.play_billing.N_2.z(result);
        androidx.lifecycle.B_2 liveData = viewModel.filterLabelLiveData;
        AppItem selectedApp = ResourceLabels.selectedApp;
        // The label comes from the filter state passed in, not from the selected app.
        liveData.i(ResourceLabels.getFilterLabel(this.appState));
        return f3.n_2.a;
    }
}

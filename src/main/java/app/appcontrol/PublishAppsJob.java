package app.appcontrol;

import java.util.List;

/**
 * Reloads the apps, then posts the given list to observers.
 */
public final class PublishAppsJob extends l3.h implements s3.c_2 {

    public final AppListViewModel viewModel;

    public final Object apps;

    public PublishAppsJob(AppListViewModel appListVM, List list, j3.d_2 completion) {
        super(2, completion);
        this.viewModel = appListVM;
        this.apps = list;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object value) {
        return new PublishAppsJob(viewModel, (List) apps, completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((PublishAppsJob) a((j3.d_2) completion, (J4.A_2) scope)).j(f3.n_2.a);
    }

    @Override
    public final Object j(Object result) {
        com.google.android.gms.internal.play_billing.N_2.z(result);
        AppListViewModel appListViewModel = viewModel;
        // Runs before the post, so observers get the list after the reload.
        appListViewModel.reloadApps();
        appListViewModel.appsLiveData.i(this.apps);
        return f3.n_2.a;
    }
}

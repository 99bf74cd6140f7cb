package app.appcontrol;

/**
 * Posts TRUE to readyLiveData.
 */
public final class MarkReadyJob extends l3.h implements s3.c_2 {

    public final AppListViewModel viewModel;

    public MarkReadyJob(AppListViewModel appListVM, j3.d_2 completion) {
        super(2, completion);
        this.viewModel = appListVM;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object value) {
        return new MarkReadyJob(viewModel, completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((MarkReadyJob) a((j3.d_2) completion, (J4.A_2) scope)).j(f3.n_2.a);
    }

    @Override
    public final Object j(Object result) {
        com.google.android.gms.internal.play_billing.N_2.z(result);
        // Only TRUE is ever posted here, never FALSE.
        viewModel.readyLiveData.i(Boolean.TRUE);
        return f3.n_2.a;
    }
}

package app.appcontrol;

/**
 * Posts the stored position to indexLiveData.
 */
public final class PostIndexJob extends l3.h implements s3.c_2 {

    public final AppListViewModel viewModel;

    public final int position;

    public PostIndexJob(AppListViewModel appListVM, int i, j3.d_2 completion) {
        super(2, completion);
        this.viewModel = appListVM;
        this.position = i;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object value) {
        return new PostIndexJob(viewModel, position, completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((PostIndexJob) a((j3.d_2) completion, (J4.A_2) scope)).j(f3.n_2.a);
    }

    @Override
    public final Object j(Object result) {
        com.google.android.gms.internal.play_billing.N_2.z(result);
        // Uses g, while the other posting jobs use i; keep it as it is.
        viewModel.indexLiveData.g(new Integer(this.position));
        return f3.n_2.a;
    }
}

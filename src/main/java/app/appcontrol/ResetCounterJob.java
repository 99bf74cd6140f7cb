package app.appcontrol;

import com.google.android.gms.internal.play_billing.N_2;

import j3.d_2;
import l3.h;

/**
 * Coroutine body that sets progress back to 0.
 */
public final class ResetCounterJob extends h implements s3.c_2 {
    public final AppListViewModel viewModel;

    public ResetCounterJob(AppListViewModel viewModel, d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final d_2 a(d_2 completion, Object value) {
        return new ResetCounterJob(viewModel, completion);
    }

    @Override
    public final Object f(Object value, Object completion) {
        J4.A_2 scope = (J4.A_2) value;
        // The new instance built from the completion does the work, not this one.
        ResetCounterJob job = (ResetCounterJob) a((d_2) completion, scope);
        f3.n_2 unit = f3.n_2.a;
        job.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        N_2.z(result);
        this.viewModel.progress.i(new Integer(0));
        return f3.n_2.a;
    }
}

package app.appcontrol;

import app.control.PackageFilter;

import com.google.android.gms.internal.play_billing.N_2;

import j3.d_2;
import l3.h;

/**
 * Coroutine body that clears lastFilter and then applies the stored filter state.
 */
public final class ResetStateJob extends h implements s3.c_2 {
    public final AppListViewModel viewModel;
    public final PackageFilter state;

    public ResetStateJob(AppListViewModel viewModel, PackageFilter state, d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final d_2 a(d_2 completion, Object value) {
        return new ResetStateJob(viewModel, state, completion);
    }

    @Override
    public final Object f(Object value, Object completion) {
        J4.A_2 scope = (J4.A_2) value;
        // Builds a fresh job bound to the completion and runs it at once with a unit result.
        ResetStateJob job = (ResetStateJob) a((d_2) completion, scope);
        f3.n_2 unit = f3.n_2.a;
        job.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        N_2.z(result);
        AppListViewModel vm = viewModel;
        // lastFilter is cleared before applyFilter runs, so the filter never sees the previous
        // value.
        vm.lastFilter.i(null);
        vm.applyFilter(state);
        return f3.n_2.a;
    }
}

package app.appcontrol;

import app.billing.ui.ProfileLevel;
import app.ellalio.EllalioLevel;

import com.google.android.gms.internal.play_billing.N_2;

import j3.d_2;
import l3.h;

/**
 * Runs ellalio for the chosen profile level.
 */
public final class ApplyModeJob extends h implements s3.c_2 {
    public final ProfileLevel mode;
    public final AppListViewModel viewModel;

    public ApplyModeJob(ProfileLevel mode, AppListViewModel viewModel, d_2 completion) {
        super(2, completion);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final d_2 a(d_2 completion, Object value) {
        return new ApplyModeJob(mode, viewModel, completion);
    }

    @Override
    public final Object f(Object value, Object completion) {
        J4.A_2 scope = (J4.A_2) value;
        ApplyModeJob job = (ApplyModeJob) a((d_2) completion, scope);
        f3.n_2 unit = f3.n_2.a;
        job.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        N_2.z(result);
        // BASIC uses the first EllalioLevel constant and EXPERT the second, and any other level
        // runs nothing. Reordering EllalioLevel changes which level each mode runs.
        if (this.mode == ProfileLevel.BASIC) {
            AppListViewModel.runEllalio(this.viewModel, EllalioLevel.values()[0]);
        }
        if (this.mode == ProfileLevel.EXPERT) {
            AppListViewModel.runEllalio(this.viewModel, EllalioLevel.values()[1]);
        }
        return f3.n_2.a;
    }
}

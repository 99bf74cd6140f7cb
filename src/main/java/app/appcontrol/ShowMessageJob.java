package app.appcontrol;

import app.billing.ui.PollController;
import app.billing.ui.ResourceLabels;
import app.client.plugins.MultiHandler;

import com.google.android.gms.internal.play_billing.N_2;

import j3.d_2;
import l3.h;

/**
 * Opens a message session with a fixed title and the given text, and hands it back through ref.
 */
public final class ShowMessageJob extends h implements s3.c_2 {
    public final String text;
    public final t3.u_2 ref;
    public final AppListViewModel viewModel;

    public ShowMessageJob(t3.u_2 ref, AppListViewModel viewModel, String text, d_2 completion) {
        super(2, completion);
        this.ref = ref;
        this.viewModel = viewModel;
        this.text = text;
    }

    @Override
    public final d_2 a(d_2 completion, Object value) {
        return new ShowMessageJob(ref, viewModel, text, completion);
    }

    @Override
    public final Object f(Object value, Object completion) {
        J4.A_2 scope = (J4.A_2) value;
        ShowMessageJob job = (ShowMessageJob) a((d_2) completion, scope);
        f3.n_2 unit = f3.n_2.a;
        job.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        N_2.z(result);
        PollController session = MultiHandler.newSessionWithDefaults(this.viewModel.notifier,
                ResourceLabels.getFormattedString(2131951648),
                this.text,
                4);
        // Storing the session in ref is the only way it leaves this job; the job itself returns
        // only unit.
        this.ref.d = session;
        return f3.n_2.a;
    }
}

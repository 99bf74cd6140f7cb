package app.presets.ui;

import A0.MultiHandler;

import J4.A_2;

import R0.PollController;

import T0.AppListViewModel;
import T0.LiveDataHolderViewModel;

import com.google.android.gms.internal.play_billing.N_2;

/**
 * Coroutine body that passes one dialog to the view model's dialogEvents. The view model is taken
 * from controller.target.
 */
public final class DismissDialogJob extends l3.h implements s3.c_2 {
    public final MultiHandler controller;
    public final PollController dialog;

    public DismissDialogJob(MultiHandler multiHandler, PollController pollController, j3.d_2 completion) {
        super(2, completion);
        this.controller = multiHandler;
        this.dialog = pollController;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object obj) {
        return new DismissDialogJob(this.controller, this.dialog, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        A_2 scope = (A_2) obj;
        DismissDialogJob job = (DismissDialogJob) a((j3.d_2) obj2, scope);
        f3.n_2 unit = f3.n_2.a;
        job.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        N_2.z(obj);
        LiveDataHolderViewModel viewModel = (AppListViewModel) this.controller.target;
        PollController dialog = this.dialog;
        // A null dialog fails this check before anything is posted.
        t3.k.e(dialog, "dialog");
        viewModel.dialogEvents.i(dialog);
        return f3.n_2.a;
    }
}

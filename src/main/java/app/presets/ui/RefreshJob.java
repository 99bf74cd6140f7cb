package app.presets.ui;

import A0.MultiHandler;

import J4.A_2;

import T0.AppListViewModel;

import com.google.android.gms.internal.play_billing.N_2;

/**
 * Coroutine body that asks the view model held by controller to reload its apps.
 */
public final class RefreshJob extends l3.h implements s3.c_2 {
    public final MultiHandler controller;

    public RefreshJob(MultiHandler multiHandler, j3.d_2 completion) {
        super(2, completion);
        this.controller = multiHandler;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object obj) {
        return new RefreshJob(this.controller, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        A_2 scope = (A_2) obj;
        RefreshJob job = (RefreshJob) a((j3.d_2) obj2, scope);
        f3.n_2 unit = f3.n_2.a;
        job.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        N_2.z(obj);
        ((AppListViewModel) this.controller.target).reloadApps();
        return f3.n_2.a;
    }
}

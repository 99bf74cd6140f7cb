package app.presets.ui;

import D0.ScreenBinding;

import J4.A_2;

import T0.AppListViewModel;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;
import com.google.android.gms.internal.play_billing.N_2;

/**
 * Coroutine body that marks one app as selected through the view model held by holder.
 */
public final class SelectAppJob extends l3.h implements s3.c_2 {
    public final ScreenBinding holder;
    public final AppItem item;

    public SelectAppJob(ScreenBinding screenBinding, AppItem appItem, j3.d_2 completion) {
        super(2, completion);
        this.holder = screenBinding;
        this.item = appItem;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object obj) {
        return new SelectAppJob(this.holder, this.item, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        A_2 scope = (A_2) obj;
        SelectAppJob job = (SelectAppJob) a((j3.d_2) obj2, scope);
        f3.n_2 unit = f3.n_2.a;
        job.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        N_2.z(obj);
        ((AppListViewModel) this.holder.target).updateSelection(this.item, true);
        return f3.n_2.a;
    }
}

package app.presets.ui;

import D0.ScreenBinding;

import J4.A_2;

import T0.AppListViewModel;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;
import com.google.android.gms.internal.play_billing.N_2;

import java.util.List;

/**
 * Coroutine body that applies one app to the list screen.
 */
public final class UpdateAppListJob extends l3.h implements s3.c_2 {
    public final ScreenBinding holder;
    public final AppItem item;

    public UpdateAppListJob(ScreenBinding screenBinding, AppItem appItem, j3.d_2 completion) {
        super(2, completion);
        this.holder = screenBinding;
        this.item = appItem;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object obj) {
        return new UpdateAppListJob(this.holder, this.item, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        A_2 scope = (A_2) obj;
        UpdateAppListJob job = (UpdateAppListJob) a((j3.d_2) obj2, scope);
        f3.n_2 unit = f3.n_2.a;
        job.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        N_2.z(obj);
        AppListViewModel appListViewModel = (AppListViewModel) this.holder.target;
        AppItem appItem = this.item;
        t3.k.e(appItem, "item");
        // Order matters. The item is selected first, then the count is published from the updated
        // state, and only then is its row refreshed. Each call takes a single-item list.
        List listP = N_2.p(appItem);
        appListViewModel.appListAdapter.selectApps(listP);
        Integer count = appListViewModel.appListHolder.getCount();
        appListViewModel.countLive.g(count);
        List listP2 = N_2.p(appItem);
        appListViewModel.appListAdapter.refreshAdapterItems(listP2);
        return f3.n_2.a;
    }
}

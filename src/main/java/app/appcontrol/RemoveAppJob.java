package app.appcontrol;

import app.billing.ui.AppListAdapter;
import app.presets.ui.AppSelectionController;
import com.valnono.adbappcontrol.tv.ui.domain.AppItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Removes one app from the held list and, if shown, from the adapter.
 */
public final class RemoveAppJob extends l3.h implements s3.c_2 {

    public final AppListViewModel viewModel;

    public final AppItem appItem;

    public RemoveAppJob(AppListViewModel appListVM, AppItem appItem, j3.d_2 completion) {
        super(2, completion);
        this.viewModel = appListVM;
        this.appItem = appItem;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object value) {
        return new RemoveAppJob(viewModel, appItem, completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((RemoveAppJob) a((j3.d_2) completion, (J4.A_2) scope)).j(f3.n_2.a);
    }

    @Override
    public final Object j(Object result) {
        com.google.android.gms.internal.play_billing.N_2.z(result);
        AppListViewModel appListViewModel = viewModel;
        AppItem appItem = this.appItem;
        ((ArrayList) appListViewModel.appListHolder.items).remove(appItem);
        AppSelectionController selectionController = appListViewModel.appListAdapter;
        selectionController.getClass();
        AppListAdapter adapter = selectionController.adapter;
        // A missing adapter ends the job with an exception.
        if (adapter == null) {
            t3.k.j("adapter");
            throw null;
        }
        n0.e_2 differ = adapter.d;
        // The adapter is touched only when it shows the item; it gets the current list minus that
        // item.
        if (differ.f.indexOf(appItem) >= 0) {
            List currentList = differ.f;
            t3.k.d(currentList, "getCurrentList(...)");
            ArrayList remaining = g3.j_2.s0(currentList);
            remaining.remove(appItem);
            adapter.f(remaining);
        }
        return f3.n_2.a;
    }
}

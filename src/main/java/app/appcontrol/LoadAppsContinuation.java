package app.appcontrol;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;

/**
 * Holds the state of a suspended processNextApp call and resumes it with the delivered result.
 */
public final class LoadAppsContinuation extends l3.c_2 {
    public final AppListViewModel viewModel;

    public AppItem item;
    public Object result;
    public int flags;

    public LoadAppsContinuation(AppListViewModel viewModel, l3.c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // The sign bit of flags is set before processNextApp is re-entered with this object.
        this.flags |= Integer.MIN_VALUE;
        return this.viewModel.processNextApp(null, this);
    }
}

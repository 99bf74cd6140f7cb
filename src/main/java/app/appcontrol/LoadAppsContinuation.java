/*
 * Continuation for AppListViewModel.processNextApp. On resume it keeps the result, sets the top
 * bit of flags and calls processNextApp again with a null item and itself, so that call can pick
 * up its saved state.
 */
package app.appcontrol;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAppsContinuation extends ContinuationImpl {
    public final AppListViewModel viewModel;

    public AppItem item;
    public Object result;
    public int flags;

    public LoadAppsContinuation(AppListViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.viewModel.processNextApp(null, this);
    }
}

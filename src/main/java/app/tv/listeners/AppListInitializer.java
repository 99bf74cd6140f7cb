package app.tv.listeners;

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import com.google.android.gms.internal.play_billing.N_2;

import basics.Unit;
import contexts.ContinuationHandle;
import continuations.SuspendBlock;
import coroutinecore.TaskScope;
import functions.BinaryFunction;
import intrinsics.Checks;
import app.appcontrol.AppListViewModel;

/**
 * Suspend block that builds a ConnectFragment around the list fragment's view model and navigates
 * to it.
 */
public final class AppListInitializer extends SuspendBlock implements BinaryFunction {

    public final AppListFragment fragment;

    public AppListInitializer(AppListFragment fragment, ContinuationHandle continuation) {
        super(2, continuation);

        this.fragment = fragment;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle completion, Object object) {
        return new AppListInitializer(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TaskScope taskScope = (TaskScope)scope;
        AppListInitializer initializer = (AppListInitializer)this.create((ContinuationHandle)completion, taskScope);
        initializer.invokeSuspend(Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        N_2.z(result);

        // This flag is set before the view model check, so it stays true even if the check fails.
        fragment.showEmpty = true;
        AppListViewModel handler = fragment.viewModel;

        if(handler == null) {
            Checks.throwUninitialized("viewModel");
            throw null;
        }

        ConnectFragment actionHandler = new ConnectFragment();
        actionHandler.handler = handler;
        // The new screen is stored as appRepository before navigation, so the fragment can reach
        // it once it is shown.
        fragment.appRepository = actionHandler;

        fragment.navigateTo(actionHandler);

        return Unit.INSTANCE;
    }

}

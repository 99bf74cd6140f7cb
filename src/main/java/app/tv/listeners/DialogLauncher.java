package app.tv.listeners;

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import com.google.android.gms.internal.play_billing.N_2;

import basics.Unit;
import contexts.ContinuationHandle;
import continuations.SuspendBlock;
import coroutinecore.TaskScope;
import functions.BinaryFunction;

/**
 * Suspend block that shows a progress screen, with an action handler for the list fragment as its
 * listener.
 */
public final class DialogLauncher extends SuspendBlock implements BinaryFunction {

    public final AppListFragment fragment;

    public DialogLauncher(AppListFragment fragment, ContinuationHandle continuation) {
        super(2, continuation);

        this.fragment = fragment;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle completion, Object object) {
        return new DialogLauncher(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TaskScope taskScope = (TaskScope)scope;
        DialogLauncher launcher = (DialogLauncher)this.create((ContinuationHandle)completion, taskScope);
        launcher.invokeSuspend(Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        N_2.z(result);

        AppListActionHandler actionHandler = new AppListActionHandler(fragment, 25);
        ProgressFragment progressFragment = new ProgressFragment();

        // The listener is assigned before navigation, so it is in place when the screen first
        // appears.
        progressFragment.listener = actionHandler;
        fragment.navigateTo(progressFragment);

        return Unit.INSTANCE;
    }

}

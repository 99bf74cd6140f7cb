package app.tv.listeners;

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import com.google.android.gms.internal.play_billing.N_2;

import basics.Unit;
import contexts.ContinuationHandle;
import continuations.SuspendBlock;
import coroutinecore.TaskScope;
import functions.BinaryFunction;
import intrinsics.Checks;

/**
 * Suspend block that opens the DPI settings screen for the list fragment.
 */
public final class HandlerDialogOpener extends SuspendBlock implements BinaryFunction {

    public final AppListFragment fragment;

    public HandlerDialogOpener(AppListFragment fragment, ContinuationHandle continuation) {
        super(2, continuation);

        this.fragment = fragment;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle completion, Object object) {
        return new HandlerDialogOpener(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TaskScope taskScope = (TaskScope)scope;
        HandlerDialogOpener opener = (HandlerDialogOpener)this.create((ContinuationHandle)completion, taskScope);
        opener.invokeSuspend(Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        N_2.z(result);

        AppListFragment handler = fragment;

        // A null fragment fails here, under the name "handler", before any screen is built.
        Checks.checkParameterNotNull(handler, "handler");

        DpiSettingsFragment actionHandler = new DpiSettingsFragment();
        // The new screen keeps a reference to the fragment it was opened from.
        actionHandler.fragment = handler;

        handler.navigateTo(actionHandler);

        return Unit.INSTANCE;
    }

}

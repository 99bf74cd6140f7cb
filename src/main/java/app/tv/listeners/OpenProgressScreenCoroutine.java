/*
 * Suspend block that opens a progress screen from the app list fragment and makes an
 * AppListActionHandler built on that fragment the screen's listener. invoke copies the block
 * through create and runs it at once, and invokeSuspend rethrows a failed result first.
 */
package app.tv.listeners;

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class OpenProgressScreenCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AppListFragment fragment;

    public OpenProgressScreenCoroutine(AppListFragment fragment, Continuation<? super OpenProgressScreenCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);

        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new OpenProgressScreenCoroutine(fragment, (Continuation<? super OpenProgressScreenCoroutine>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        CoroutineScope taskScope = (CoroutineScope)scope;
        OpenProgressScreenCoroutine launcher = (OpenProgressScreenCoroutine)(Object)this.create(taskScope, (Continuation<?>)completion);
        launcher.invokeSuspend(Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // The handler receives the fragment and the fixed value 25.
        AppListActionHandler actionHandler = new AppListActionHandler(fragment, 25);
        ProgressFragment progressFragment = new ProgressFragment();

        // The listener is attached before navigateTo, so the progress screen has it from the
        // moment it is shown.
        progressFragment.listener = actionHandler;
        fragment.navigateTo(progressFragment);

        return Unit.INSTANCE;
    }

}

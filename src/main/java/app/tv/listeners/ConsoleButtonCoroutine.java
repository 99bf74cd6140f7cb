/*
 * Suspend lambda that chooses between opening the console and confirming from it, based on the
 * AppListFragment's consoleOpen flag. Its body only launches another coroutine and returns, so the
 * caller waits neither for the console to open nor for the confirmation to finish. create copies
 * the captured fragment into a fresh instance, and invoke runs that copy with Unit as the starting
 * result.
 */
package app.tv.listeners;

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * If consoleOpen is false, OpenConsoleCoroutine runs in a scope built from Dispatchers.Main. Otherwise
 * ConfirmCoroutine runs in the ConsoleFragment's lifecycle scope.
 */
public final class ConsoleButtonCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    /**
     * Read once per run, so consoleOpen and consoleFragment are checked when the body executes,
     * not when the lambda is built.
     */
    public final AppListFragment fragment;

    public ConsoleButtonCoroutine(AppListFragment fragment, Continuation<? super ConsoleButtonCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation<?>) new ConsoleButtonCoroutine(this.fragment, (Continuation<? super ConsoleButtonCoroutine>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ConsoleButtonCoroutine) (Object) create((CoroutineScope) scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        // A failed resume result is rethrown before the flag is read, and nothing is launched in
        // that case.
        ResultKt.throwOnFailure(result);
        AppListFragment appListFragment = this.fragment;
        if (!appListFragment.consoleOpen) {
            // The scope is created on the spot from the main dispatcher alone. It therefore has
            // its own Job rather than the fragment's lifecycle.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenConsoleCoroutine(appListFragment, null));
        } else {
            ConsoleFragment consoleFragment = appListFragment.consoleFragment;
            // If consoleOpen is true and there is no consoleFragment, nothing is launched.
            if (consoleFragment != null) {
                // The lambda ignores its scope argument and passes the console fragment and
                // continuation straight to confirmCoroutine.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(consoleFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ConfirmCoroutineKt.confirmCoroutine(consoleFragment, c));
            }
        }
        return unit;
    }
}

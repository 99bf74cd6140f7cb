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
 * If showEmpty is false, the app list initialiser runs in a scope built from Dispatchers.Main. Otherwise
 * ConfirmCoroutine runs in the ConsoleFragment's lifecycle scope.
 */
public final class RefreshOnStartCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AppListFragment fragment;

    public RefreshOnStartCoroutine(AppListFragment fragment, Continuation<? super RefreshOnStartCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation<?>) new RefreshOnStartCoroutine(this.fragment, (Continuation<? super RefreshOnStartCoroutine>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((RefreshOnStartCoroutine) (Object) create((CoroutineScope) scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(result);
        AppListFragment appListFragment = this.fragment;
        if (!appListFragment.showEmpty) {
            // A new scope is built on every call rather than reusing the fragment's lifecycle
            // scope.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenConsoleCoroutine(appListFragment, null));
        } else {
            ConsoleFragment connectFragment = appListFragment.consoleFragment;
            // If showEmpty is true and there is no consoleFragment, nothing is launched.
            if (connectFragment != null) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(connectFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ConfirmCoroutineKt.confirmCoroutine(connectFragment, c));
            }
        }
        return unit;
    }
}

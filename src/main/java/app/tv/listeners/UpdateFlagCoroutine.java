package app.tv.listeners;

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Applies the flag as the main activity's dark theme: true turns it on and false turns it off.
 */
public final class UpdateFlagCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final Boolean enabled;
    public final AppListFragment fragment;

    public UpdateFlagCoroutine(Boolean enabled, AppListFragment fragment, Continuation<? super UpdateFlagCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.enabled = enabled;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation<?>) new UpdateFlagCoroutine(this.enabled, this.fragment, (Continuation<? super UpdateFlagCoroutine>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((UpdateFlagCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(result);
        Boolean enabled = this.enabled;
        AppListFragment appListFragment = this.fragment;
        // A null flag throws NullPointerException on unboxing before any theme change.
        if (!enabled.booleanValue()) {
            appListFragment.getMainActivity().setDarkTheme(false);
        } else {
            appListFragment.getMainActivity().setDarkTheme(true);
        }
        return unit;
    }
}

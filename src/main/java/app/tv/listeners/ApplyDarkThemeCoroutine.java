/*
 * Suspend lambda that turns the host activity's dark theme on or off to match a captured Boolean.
 * invoke uses create to build a fresh copy bound to the caller's continuation, then runs that
 * copy's body at once. The body never suspends, so it finishes within that one call and returns
 * Unit.
 */
package app.tv.listeners;

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyDarkThemeCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    /**
     * Unboxed in invokeSuspend, so a null value throws NullPointerException there before any theme
     * change.
     */
    public final Boolean darkTheme;
    public final AppListFragment fragment;

    public ApplyDarkThemeCoroutine(Boolean darkTheme, AppListFragment fragment, Continuation<? super ApplyDarkThemeCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.darkTheme = darkTheme;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation<?>) new ApplyDarkThemeCoroutine(this.darkTheme, this.fragment, (Continuation<? super ApplyDarkThemeCoroutine>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ApplyDarkThemeCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        // Rethrows if the resumed result holds a failure, so the theme is left as it was in that
        // case.
        ResultKt.throwOnFailure(result);
        Boolean darkTheme = this.darkTheme;
        AppListFragment appListFragment = this.fragment;
        // Both branches call the same setter: true passes true and false passes false, so the
        // effect equals passing the unboxed value.
        if (!darkTheme.booleanValue()) {
            appListFragment.getMainActivity().setDarkTheme(false);
        } else {
            appListFragment.getMainActivity().setDarkTheme(true);
        }
        return unit;
    }
}

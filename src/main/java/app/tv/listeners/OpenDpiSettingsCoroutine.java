/*
 * Suspend block that opens a DPI settings screen from the app list fragment. invoke creates a copy
 * for the new completion and runs invokeSuspend on it at once. That step checks the fragment,
 * links it into the new screen as appListFragment and navigates there.
 */
package app.tv.listeners;

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class OpenDpiSettingsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AppListFragment fragment;

    public OpenDpiSettingsCoroutine(AppListFragment fragment, Continuation<? super OpenDpiSettingsCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);

        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new OpenDpiSettingsCoroutine(fragment, (Continuation<? super OpenDpiSettingsCoroutine>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        CoroutineScope taskScope = (CoroutineScope)scope;
        OpenDpiSettingsCoroutine opener = (OpenDpiSettingsCoroutine)(Object)this.create(taskScope, (Continuation<?>)completion);
        opener.invokeSuspend(Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        AppListFragment listFragment = fragment;

        // Throws, naming the parameter "handler", if the fragment is null, before any screen is
        // built.
        Intrinsics.checkNotNullParameter(listFragment, "handler");

        DpiSettingsFragment dpiSettings = new DpiSettingsFragment();
        // The back reference is set before navigateTo, so the settings screen can reach the list
        // fragment once it is shown.
        dpiSettings.appListFragment = listFragment;

        listFragment.navigateTo(dpiSettings);

        return Unit.INSTANCE;
    }

}

/*
 * Suspend block run from the app list screen. It marks the console as open, gives the list's view
 * model to a new console screen as its handler, records that screen on the list fragment and
 * navigates to it. invoke creates a copy bound to the new completion and runs it at once.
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
import app.appcontrol.AppListViewModel;

/**
 * Suspend block that builds a ConsoleFragment around the list fragment's view model and navigates
 * to it.
 */
public final class OpenConsoleCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AppListFragment fragment;

    public OpenConsoleCoroutine(AppListFragment fragment, Continuation<? super OpenConsoleCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);

        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new OpenConsoleCoroutine(fragment, (Continuation<? super OpenConsoleCoroutine>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        CoroutineScope taskScope = (CoroutineScope)scope;
        OpenConsoleCoroutine initializer = (OpenConsoleCoroutine)(Object)this.create(taskScope, (Continuation<?>)completion);
        initializer.invokeSuspend(Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // consoleOpen is set before the view model check, so it is already true if that check
        // throws.
        fragment.consoleOpen = true;
        AppListViewModel viewModel = fragment.viewModel;

        // A view model that was never set throws UninitializedPropertyAccessException, and no
        // navigation happens.
        if(viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        ConsoleFragment consoleFragment = new ConsoleFragment();
        // The handler is set before navigation, so the console screen has it when it starts.
        consoleFragment.handler = viewModel;
        // The new screen is stored as consoleFragment before navigation, so the fragment can reach
        // it once it is shown.
        fragment.consoleFragment = consoleFragment;

        fragment.navigateTo(consoleFragment);

        return Unit.INSTANCE;
    }

}

/*
 * Suspend lambda whose body shows one toast and returns Unit without suspending. create copies the
 * fragment and message into a new instance bound to the given continuation. invoke runs that
 * instance's body directly, so the toast is shown on whatever thread the launching scope's
 * dispatcher uses.
 */
package app.tv.listeners;

import android.widget.Toast;

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shows the given message as a toast, using the fragment's requireContext() as the context.
 */
public final class ShowToastCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AppListFragment fragment;
    public final String message;

    public ShowToastCoroutine(AppListFragment fragment, String message, Continuation<? super ShowToastCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation<?>) new ShowToastCoroutine(this.fragment, this.message, (Continuation<? super ShowToastCoroutine>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ShowToastCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        // A failed resume result is rethrown here, so no toast appears in that case.
        ResultKt.throwOnFailure(result);
        // requireContext throws IllegalStateException when the fragment is no longer attached, and
        // nothing here catches it.
        Toast.makeText(this.fragment.requireContext(), this.message, Toast.LENGTH_LONG).show();
        return unit;
    }
}

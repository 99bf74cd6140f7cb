/*
 * Coroutine body that hides the info bar of an AppListFragment by setting its root view to GONE,
 * which also frees its space in the layout. It runs to completion in one call with no suspension.
 */
package app.tv.listeners;

import android.view.View;

import com.valnono.adbappcontrol.tv.ui.binding.AppListBinding;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class HideOverlayCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppListFragment fragment;

    public HideOverlayCoroutine(AppListFragment fragment, Continuation<? super HideOverlayCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance bound to the same fragment.
        return (Continuation<Unit>) (Continuation<?>) new HideOverlayCoroutine(this.fragment, (Continuation<? super HideOverlayCoroutine>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        HideOverlayCoroutine coroutine = (HideOverlayCoroutine) (Object) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly and returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppListBinding binding = this.fragment.binding;
        // binding must be set. When it is null, the call throws
        // UninitializedPropertyAccessException and nothing is hidden.
        if (binding != null) {
            binding.infoBar.root.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

package app.tv.listeners;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnono.adbappcontrol.tv.ui.binding.AppListBinding;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Hides the overlay on the list screen. GONE removes it from layout, so it takes no space and
 * cannot hold focus.
 */
public final class HideOverlayCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppListFragment fragment;

    public HideOverlayCoroutine(AppListFragment appListFragment, Continuation<? super HideOverlayCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.fragment = appListFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation<?>) new HideOverlayCoroutine(this.fragment, (Continuation<? super HideOverlayCoroutine>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        HideOverlayCoroutine hideOverlayCoroutine = (HideOverlayCoroutine) (Object) create(coroutineScope, obj2);
        Unit unit = Unit.INSTANCE;
        hideOverlayCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppListBinding appListBinding = this.fragment.binding;
        // With binding unset, nothing is hidden and the call ends with a throw.
        if (appListBinding != null) {
            ((ConstraintLayout) appListBinding.infoBar.root).setVisibility(8);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

package app.tv.listeners;

import app.appcontrol.AppListViewModel;
import app.appcontrol.ReenableObserversCoroutineKt;
import com.valnono.adbappcontrol.tv.ui.binding.AppListBinding;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.valnono.adbappcontrol.tv.R;

/**
 * Re-enables observers and switches the list screen from the loading view to the content view.
 */
public final class ShowAppListCoroutine2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppListFragment fragment;

    public ShowAppListCoroutine2(AppListFragment appListFragment, Continuation<? super ShowAppListCoroutine2> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.fragment = appListFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation<?>) new ShowAppListCoroutine2(this.fragment, (Continuation<? super ShowAppListCoroutine2>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ShowAppListCoroutine2 showAppListCoroutine2 = (ShowAppListCoroutine2) (Object) create(coroutineScope, (Continuation<?>) obj2);
        Unit unit = Unit.INSTANCE;
        showAppListCoroutine2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppListFragment appListFragment = this.fragment;
        AppListViewModel appListViewModel = appListFragment.viewModel;
        if (appListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The observer job starts before the views change. It runs separately, so it may finish
        // after them.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ReenableObserversCoroutineKt.reenableObserversCoroutine(appListViewModel, c));
        AppListBinding appListBinding = appListFragment.binding;
        if (appListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // binding must be set. If it is unset, the coroutine ends with a throw partway, after some
        // views may already have changed.
        appListBinding.loadingView.setVisibility(8);
        AppListBinding appListBinding2 = appListFragment.binding;
        if (appListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        appListBinding2.mainFragment.setVisibility(8);
        AppListBinding appListBinding3 = appListFragment.binding;
        if (appListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        appListBinding3.buttonsContainer2.setVisibility(0);
        AppListBinding appListBinding4 = appListFragment.binding;
        if (appListBinding4 != null) {
            // D-pad down from the list moves focus to this fixed view id.
            appListBinding4.recyclerView.setNextFocusDownId(R.id.button_security_level);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

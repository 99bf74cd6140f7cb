/*
 * Coroutine body that switches an AppListFragment from its loading state to the list content. It
 * first starts a coroutine that re-enables the view model's observers. It then hides the loading
 * view and mainFragment, shows the options container, and points down-focus from the list at the
 * security level button. The body has no suspension point and finishes in one call.
 */
package app.tv.listeners;

import android.view.View;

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

public final class ShowListContentCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppListFragment fragment;

    public ShowListContentCoroutine(AppListFragment fragment, Continuation<? super ShowListContentCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation<?>) new ShowListContentCoroutine(this.fragment, (Continuation<? super ShowListContentCoroutine>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        ShowListContentCoroutine coroutine = (ShowListContentCoroutine) (Object) create(coroutineScope, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppListFragment appListFragment = this.fragment;
        AppListViewModel appListViewModel = appListFragment.viewModel;
        if (appListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // launch returns without waiting, so the visibility changes below do not wait for the
        // observers. The launch also comes before binding is checked, so it still runs if binding
        // is null and the body throws.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ReenableObserversCoroutineKt.reenableObserversCoroutine(appListViewModel, c));
        AppListBinding loadingBinding = appListFragment.binding;
        // binding is re-read and checked before each change. If it is null, the first check throws
        // and no view is changed.
        if (loadingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        loadingBinding.loadingView.setVisibility(View.GONE);
        AppListBinding overlayBinding = appListFragment.binding;
        if (overlayBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        overlayBinding.mainFragment.setVisibility(View.GONE);
        AppListBinding buttonsBinding = appListFragment.binding;
        if (buttonsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        buttonsBinding.optionsContainer.setVisibility(View.VISIBLE);
        AppListBinding listBinding = appListFragment.binding;
        if (listBinding != null) {
            // Pressing down from the list moves focus to button_security_level instead of the view
            // found by the default focus search.
            listBinding.recyclerView.setNextFocusDownId(R.id.button_security_level);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

/*
 * Coroutine body that fades in the host activity's app detail container and swaps detailFragment
 * into it through the activity's support fragment manager. It runs in one call and returns Unit
 * whether or not the swap succeeded.
 */
package app.tv.listeners;

import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valnono.adbappcontrol.tv.R;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

/**
 * Animates the fragment container and places detailFragment into it.
 */
public final class ShowFragmentCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppListFragment fragment;

    public ShowFragmentCoroutine(AppListFragment fragment, Continuation<? super ShowFragmentCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation<?>) new ShowFragmentCoroutine(this.fragment, (Continuation<? super ShowFragmentCoroutine>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        ShowFragmentCoroutine coroutine = (ShowFragmentCoroutine) (Object) create(coroutineScope, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppListFragment appListFragment = this.fragment;
        ResultKt.throwOnFailure(result);
        try {
            ((FragmentContainerView) appListFragment.requireActivity().findViewById(R.id.app_detail_container)).startAnimation(AnimationUtils.loadAnimation(appListFragment.getContext(), R.anim.fade_in));
            FragmentManager fragmentManager = appListFragment.requireActivity().getSupportFragmentManager();
            fragmentManager.getClass();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            AppDetailFragment appDetailFragment = appListFragment.detailFragment;
            // detailFragment must be set before this runs. Any exception in this block is swallowed,
            // and the fragment is then simply not shown.
            Intrinsics.checkNotNull(appDetailFragment);
            // replace removes any fragments the container already holds before adding this one.
            // The null tag means the fragment cannot be found by tag later.
            transaction.replace(R.id.app_detail_container, appDetailFragment, null);
            // commitAllowingStateLoss does not throw once the activity has saved its state. Such a
            // commit can be lost if the activity is later restored.
            transaction.commitAllowingStateLoss();
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}

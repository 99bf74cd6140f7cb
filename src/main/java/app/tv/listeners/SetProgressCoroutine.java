/*
 * Suspend-lambda step that completes in one pass: invokeSuspend never suspends, so the progress
 * change happens as soon as the coroutine starts. The value is absolute, so repeated runs leave
 * the bar at 4 rather than moving it further. It reads the ProgressFragment's binding at run time
 * and throws UninitializedPropertyAccessException if that binding is not set yet.
 */
package app.tv.listeners;

import android.widget.ProgressBar;

import com.valnono.adbappcontrol.tv.ui.binding.ProgressBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that sets the fragment's progress bar to 4. Both create and invoke build a fresh instance
 * bound to the same fragment.
 */
public final class SetProgressCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public final ProgressFragment fragment;

	public SetProgressCoroutine(ProgressFragment fragment, Continuation<? super SetProgressCoroutine> continuation) {
		super(2, (Continuation<Object>) (Continuation<?>) continuation);
		this.fragment = fragment;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation<?>) new SetProgressCoroutine(this.fragment, (Continuation<? super SetProgressCoroutine>) (Continuation<?>) continuation);
	}

	@Override
	public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
		return new SetProgressCoroutine(this.fragment, (Continuation<? super SetProgressCoroutine>) (Continuation<?>)continuation).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows if the previous step failed
		ResultKt.throwOnFailure(result);
		ProgressBinding binding = this.fragment.binding;
		if(binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		ProgressBar progressBar = binding.progressBar;
		// setProgress clamps the value to the bar's range, so a bar whose max is below 4 shows as
		// full.
		progressBar.setProgress(4);
		return Unit.INSTANCE;
	}
}

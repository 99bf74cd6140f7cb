/*
 * Suspend-lambda body that makes the ProgressFragment's progress bar visible and sets its caption
 * to the progress_receiving string. invoke builds a fresh instance bound to the same fragment and
 * runs invokeSuspend straight away. It never suspends, so both changes happen in one pass. binding
 * is read before each view is touched, and an unset binding throws before the bar is shown.
 */
package app.tv.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnono.adbappcontrol.tv.ui.binding.ProgressBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import com.valnono.adbappcontrol.tv.R;

public final class ShowProgressCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public final ProgressFragment fragment;

	public ShowProgressCoroutine(ProgressFragment fragment, Continuation<? super ShowProgressCoroutine> continuation) {
		super(2, (Continuation<Object>) (Continuation<?>) continuation);
		this.fragment = fragment;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation<?>) new ShowProgressCoroutine(this.fragment, (Continuation<? super ShowProgressCoroutine>) (Continuation<?>) continuation);
	}

	@Override
	public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
		return new ShowProgressCoroutine(this.fragment, (Continuation<? super ShowProgressCoroutine>) (Continuation<?>)continuation).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// A failed result is rethrown before any view changes.
		ResultKt.throwOnFailure(result);
		ProgressFragment progressFragment = this.fragment;
		ProgressBinding binding = progressFragment.binding;
		if(binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		ProgressBar progressBar = binding.progressBar;
		// Only visibility changes here; the progress value is left as it was.
		progressBar.setVisibility(View.VISIBLE);
		ProgressBinding textBinding = progressFragment.binding;
		if(textBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		TextView textView = textBinding.progressText;
		// getString resolves through the fragment's context, so the fragment must be attached when
		// this runs.
		String text = progressFragment.getString(R.string.progress_receiving);
		textView.setText(text);
		return Unit.INSTANCE;
	}
}

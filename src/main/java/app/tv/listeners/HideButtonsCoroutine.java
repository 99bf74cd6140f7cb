/*
 * Suspend-lambda body that puts the ConsoleFragment's connect-device screen into a busy state. It
 * hides the button wrapper, disables the back button and shows the connect progress indicator.
 * invoke creates a fresh instance bound to the same fragment and runs invokeSuspend at once
 * without suspending. binding is reread before each step, so an unset binding throws before any
 * view changes.
 */
package app.tv.listeners;

import android.view.View;

import com.valnono.adbappcontrol.tv.ui.binding.FragmentConnectDeviceBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class HideButtonsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public final ConsoleFragment fragment;

	public HideButtonsCoroutine(ConsoleFragment fragment, Continuation<? super HideButtonsCoroutine> continuation) {
		super(2, (Continuation<Object>) (Continuation<?>) continuation);
		this.fragment = fragment;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation<?>) new HideButtonsCoroutine(this.fragment, (Continuation<? super HideButtonsCoroutine>) (Continuation<?>) continuation);
	}

	@Override
	public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
		return new HideButtonsCoroutine(this.fragment, (Continuation<? super HideButtonsCoroutine>) (Continuation<?>) continuation).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// A failed result is rethrown before any view is touched.
		ResultKt.throwOnFailure(result);
		ConsoleFragment consoleFragment = this.fragment;
		FragmentConnectDeviceBinding containerBinding = consoleFragment.binding;
		if(containerBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// The container stops taking layout space.
		containerBinding.btnWrapper.setVisibility(View.GONE);
		FragmentConnectDeviceBinding buttonBinding = consoleFragment.binding;
		if(buttonBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// The back button stays visible but is disabled, so it takes no clicks while the progress
		// indicator shows.
		buttonBinding.btnBack.setEnabled(false);
		FragmentConnectDeviceBinding statusBinding = consoleFragment.binding;
		if(statusBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// The progress indicator is shown last, after the buttons are out of the way.
		statusBinding.connectProgress.setVisibility(View.VISIBLE);
		return Unit.INSTANCE;
	}
}

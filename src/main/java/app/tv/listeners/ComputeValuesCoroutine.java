/*
 * Suspend-lambda body that reads the width and height typed into the owning DpiSettingsFragment's
 * binding and writes the computed value. invoke builds a fresh instance bound to the same fragment
 * and calls invokeSuspend directly, which never suspends. If the height field is empty,
 * resultField is left unchanged. Any exception inside the try is printed and swallowed, including
 * an unset binding. In that case resultField keeps its old text and the body still returns Unit.
 */
package app.tv.listeners;


import com.valnono.adbappcontrol.tv.ui.binding.DpiSettingsBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that fills resultField from dpiCalc.computeDpi(width, height).
 */
public final class ComputeValuesCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public final DpiSettingsFragment owner;

	public ComputeValuesCoroutine(DpiSettingsFragment owner, Continuation<? super ComputeValuesCoroutine> continuation) {
		super(2, (Continuation<Object>) (Continuation<?>) continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation<?>) new ComputeValuesCoroutine(this.owner, (Continuation<? super ComputeValuesCoroutine>) (Continuation<?>) continuation);
	}

	@Override
	public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
		return new ComputeValuesCoroutine(this.owner, (Continuation<? super ComputeValuesCoroutine>) (Continuation<?>) continuation).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Unit unit = Unit.INSTANCE;
		// Rethrows if result carries a failure. This call is outside the try, so such a failure is
		// not swallowed.
		ResultKt.throwOnFailure(result);
		DpiSettingsFragment settingsFragment = this.owner;
		try {
			DpiSettingsBinding checkBinding = settingsFragment.binding;
			if(checkBinding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			// Only the height is checked for emptiness. An empty width still reaches parseInt,
			// which throws NumberFormatException, and the catch below handles it. For example,
			// width "" with height "1080" prints a stack trace and leaves resultField untouched.
			if(Intrinsics.areEqual(checkBinding.heightField.getText().toString(), "")) {
				return unit;
			}
			DpiSettingsBinding widthBinding = settingsFragment.binding;
			if(widthBinding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			int width = Integer.parseInt(widthBinding.widthField.getText().toString());
			DpiSettingsBinding heightBinding = settingsFragment.binding;
			if(heightBinding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			int height = Integer.parseInt(heightBinding.heightField.getText().toString());
			DpiSettingsBinding resultBinding = settingsFragment.binding;
			if(resultBinding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			// Concatenating with "" turns the computeDpi result into its string form before it is
			// set.
			resultBinding.resultField.setText("" + settingsFragment.dpiCalc.computeDpi(width, height));
		}
		catch(Exception e) {
			// The catch covers Exception, so the uninitialized-binding exceptions thrown above end
			// here too.
			e.printStackTrace();
		}
		return unit;
	}
}

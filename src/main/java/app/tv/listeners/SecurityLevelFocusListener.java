/*
 * Forwards focus changes on the three security-level buttons to
 * SecurityLevelFragment.updateSecurityLevel. Each call passes the button, hasFocus unchanged, and
 * the matching ProfileLevel. The button comes from the binding field, not from the view argument,
 * which is ignored. Every branch reads the fragment's binding when focus changes, so a change
 * before binding is set throws UninitializedPropertyAccessException.
 */
package app.tv.listeners;

import android.view.View;
import android.widget.Button;

import app.billing.ui.ProfileLevel;
import com.valnono.adbappcontrol.tv.ui.binding.SecurityLevelBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * mode picks the level button. 0 is the basic button with BASIC, 1 the pro button with EXPERT,
 * and any other value the smart button with SMART.
 */
public final class SecurityLevelFocusListener implements View.OnFocusChangeListener {
	public final int mode;
	public final SecurityLevelFragment owner;

	public SecurityLevelFocusListener(SecurityLevelFragment owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		switch(this.mode) {
			case 0: {
				SecurityLevelFragment fragment = this.owner;
				SecurityLevelBinding binding = fragment.binding;
				if(binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				Button basicButton = (Button)binding.btnBasic;
				Intrinsics.checkNotNullExpressionValue(basicButton, "btnBasic");
				// Called for both gaining and losing focus; any filtering is left to
				// updateSecurityLevel.
				fragment.updateSecurityLevel(basicButton, hasFocus, ProfileLevel.BASIC);
				return;
			}
			case 1: {
				SecurityLevelFragment fragment = this.owner;
				SecurityLevelBinding binding = fragment.binding;
				if(binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				Button proButton = (Button)binding.btnMedium;
				Intrinsics.checkNotNullExpressionValue(proButton, "btnMedium");
				// The EXPERT level goes with btnMedium, as the binding names it.
				fragment.updateSecurityLevel(proButton, hasFocus, ProfileLevel.EXPERT);
				return;
			}
			default: {
				SecurityLevelFragment fragment = this.owner;
				SecurityLevelBinding binding = fragment.binding;
				if(binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				Button smartButton = (Button)binding.btnHigh;
				Intrinsics.checkNotNullExpressionValue(smartButton, "btnHigh");
				// The SMART level goes with btnHigh, which is the fallback for every mode except 0
				// and 1.
				fragment.updateSecurityLevel(smartButton, hasFocus, ProfileLevel.SMART);
				return;
			}
		}
	}
}

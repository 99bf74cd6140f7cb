package app.tv.listeners;

import android.view.View;

/**
 * All three modes do the same thing. They validate the inputs once a field loses focus and ignore gaining
 * focus.
 */
public final class FocusLossListener implements View.OnFocusChangeListener {
	public final int mode;
	public final DpiSettingsFragment owner;

	public FocusLossListener(DpiSettingsFragment owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		switch(this.mode) {
			case 0: {
				if(!hasFocus) {
					this.owner.validateInputs();
				}
				return;
			}
			case 1: {
				if(!hasFocus) {
					this.owner.validateInputs();
				}
				return;
			}
			default: {
				if(!hasFocus) {
					this.owner.validateInputs();
				}
				return;
			}
		}
	}
}

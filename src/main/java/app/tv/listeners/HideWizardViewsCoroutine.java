package app.tv.listeners;

import app.tv.bindings.ButtonsBinding;

/**
 * Coroutine body that hides the button container, disables the action button and shows the status
 * view, in that order.
 */
public final class HideWizardViewsCoroutine extends l3.h implements s3.c_2 {
	public final ConnectFragment fragment;

	public HideWizardViewsCoroutine(ConnectFragment connectFragment, j3.d_2 continuation) {
		super(2, continuation);
		this.fragment = connectFragment;
	}

	@Override
	public final j3.d_2 a(j3.d_2 continuation, Object value) {
		return new HideWizardViewsCoroutine(this.fragment, continuation);
	}

	@Override
	public final Object f(Object scope, Object continuation) {
		return new HideWizardViewsCoroutine(this.fragment, (j3.d_2)continuation).j(f3.n_2.a);
	}

	@Override
	public final Object j(Object result) {
		com.google.android.gms.internal.play_billing.N_2.z(result);
		ConnectFragment connectFragment = this.fragment;
		// binding is reread before each step. A null at any read throws after the earlier steps
		// have already run.
		ButtonsBinding containerBinding = connectFragment.binding;
		if(containerBinding == null) {
			t3.k.j("binding");
			throw null;
		}
		// 8 is View.GONE, so the container stops taking layout space. The 0 below is View.VISIBLE.
		containerBinding.container.setVisibility(8);
		ButtonsBinding buttonBinding = connectFragment.binding;
		if(buttonBinding == null) {
			t3.k.j("binding");
			throw null;
		}
		buttonBinding.actionButton.setEnabled(false);
		ButtonsBinding statusBinding = connectFragment.binding;
		if(statusBinding == null) {
			t3.k.j("binding");
			throw null;
		}
		statusBinding.statusView.setVisibility(0);
		return f3.n_2.a;
	}
}

package app.tv.listeners;

import android.widget.ProgressBar;

import app.billing.ScreenBinding;

/**
 * Coroutine body that sets the fragment's progress bar to 4. Both a and f build a fresh instance
 * bound to the same fragment.
 */
public final class SetProgressCoroutine extends l3.h implements s3.c_2 {
	public final ProgressFragment fragment;

	public SetProgressCoroutine(ProgressFragment progressFragment, j3.d_2 continuation) {
		super(2, continuation);
		this.fragment = progressFragment;
	}

	@Override
	public final j3.d_2 a(j3.d_2 continuation, Object value) {
		return new SetProgressCoroutine(this.fragment, continuation);
	}

	@Override
	public final Object f(Object scope, Object continuation) {
		return new SetProgressCoroutine(this.fragment, (j3.d_2)continuation).j(f3.n_2.a);
	}

	@Override
	public final Object j(Object result) {
		// Rethrows if the previous step failed
		com.google.android.gms.internal.play_billing.N_2.z(result);
		ScreenBinding binding = this.fragment.binding;
		// A null binding throws, so setProgress is never reached without a view.
		if(binding == null) {
			t3.k.j("binding");
			throw null;
		}
		ProgressBar progressBar = (ProgressBar)binding.primary;
		progressBar.setProgress(4);
		return f3.n_2.a;
	}
}

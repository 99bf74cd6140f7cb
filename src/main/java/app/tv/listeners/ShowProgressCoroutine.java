package app.tv.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.billing.ScreenBinding;

/**
 * Coroutine body that shows the progress bar and puts a string resource into the secondary text
 * view.
 */
public final class ShowProgressCoroutine extends l3.h implements s3.c_2 {
	public final ProgressFragment fragment;

	public ShowProgressCoroutine(ProgressFragment progressFragment, j3.d_2 continuation) {
		super(2, continuation);
		this.fragment = progressFragment;
	}

	@Override
	public final j3.d_2 a(j3.d_2 continuation, Object value) {
		return new ShowProgressCoroutine(this.fragment, continuation);
	}

	@Override
	public final Object f(Object scope, Object continuation) {
		return new ShowProgressCoroutine(this.fragment, (j3.d_2)continuation).j(f3.n_2.a);
	}

	@Override
	public final Object j(Object result) {
		com.google.android.gms.internal.play_billing.N_2.z(result);
		ProgressFragment progressFragment = this.fragment;
		ScreenBinding binding = progressFragment.binding;
		if(binding == null) {
			t3.k.j("binding");
			throw null;
		}
		ProgressBar progressBar = (ProgressBar)binding.primary;
		// 0 is View.VISIBLE.
		progressBar.setVisibility(0);
		// binding is read again here. If this read is null it throws, and the progress bar has
		// already been made visible.
		ScreenBinding textBinding = progressFragment.binding;
		if(textBinding == null) {
			t3.k.j("binding");
			throw null;
		}
		TextView textView = (TextView)textBinding.secondary;
		String text = progressFragment.m(0x7F1301B5);
		textView.setText(text);
		return f3.n_2.a;
	}
}

package app.tv.listeners;

import android.widget.EditText;

import app.tv.bindings.TipBinding;

/**
 * Coroutine body that fills resultField from dpiCalc.calculate(width, height).
 */
public final class ComputeValuesCoroutine extends l3.h implements s3.c_2 {
	public final DpiSettingsFragment owner;

	public ComputeValuesCoroutine(DpiSettingsFragment dpiSettingsFragment, j3.d_2 continuation) {
		super(2, continuation);
		this.owner = dpiSettingsFragment;
	}

	@Override
	public final j3.d_2 a(j3.d_2 continuation, Object value) {
		return new ComputeValuesCoroutine(this.owner, continuation);
	}

	@Override
	public final Object f(Object scope, Object continuation) {
		return new ComputeValuesCoroutine(this.owner, (j3.d_2)continuation).j(f3.n_2.a);
	}

	@Override
	public final Object j(Object result) {
		f3.n_2 unit = f3.n_2.a;
		com.google.android.gms.internal.play_billing.N_2.z(result);
		DpiSettingsFragment settingsFragment = this.owner;
		// Exceptions in this block are printed, and the result field keeps its old text.
		try {
			TipBinding checkBinding = settingsFragment.binding;
			if(checkBinding == null) {
				t3.k.j("binding");
				throw null;
			}
			// Only an empty height skips the work. An empty or non-numeric width, or a non-numeric
			// height, throws NumberFormatException in parseInt.
			if(t3.k.a(((EditText)checkBinding.heightField).getText().toString(), "")) {
				return unit;
			}
			TipBinding widthBinding = settingsFragment.binding;
			if(widthBinding == null) {
				t3.k.j("binding");
				throw null;
			}
			int width = Integer.parseInt(((EditText)widthBinding.widthField).getText().toString());
			TipBinding heightBinding = settingsFragment.binding;
			if(heightBinding == null) {
				t3.k.j("binding");
				throw null;
			}
			int height = Integer.parseInt(((EditText)heightBinding.heightField).getText().toString());
			TipBinding resultBinding = settingsFragment.binding;
			if(resultBinding == null) {
				t3.k.j("binding");
				throw null;
			}
			((EditText)resultBinding.resultField).setText("" + settingsFragment.dpiCalc.calculate(width, height));
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return unit;
	}
}

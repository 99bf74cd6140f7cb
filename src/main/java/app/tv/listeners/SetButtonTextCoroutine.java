package app.tv.listeners;

import android.widget.Button;

import app.ui.ConfirmDialog;
import t3.k;

/**
 * Sets the host's dialog button text to the given string. ConfirmResultCallback kind 0 launches
 * it.
 */
public final class SetButtonTextCoroutine extends l3.h implements s3.c_2 {

    public final SetupFragment2 host;
    public final String text;

    public SetButtonTextCoroutine(SetupFragment2 host, String str, j3.d_2 continuation) {
        super(2, continuation);
        this.host = host;
        this.text = str;
    }

    @Override
    public final j3.d_2 a(j3.d_2 continuation, Object obj) {
        return new SetButtonTextCoroutine(this.host, this.text, continuation);
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((SetButtonTextCoroutine) a((j3.d_2) continuation, (J4.A_2) scope)).j(f3.n_2.a);
    }

    @Override
    public final Object j(Object result) {
        f3.n_2 unit = f3.n_2.a;
        com.google.android.gms.internal.play_billing.N_2.z(result);
        // Without a binding the text is not set, and the failure is reported under the name
        // "binding".
        ConfirmDialog confirmDialog = this.host.binding;
        if (confirmDialog != null) {
            ((Button) confirmDialog.button).setText(String.valueOf(this.text));
            return unit;
        }
        k.j("binding");
        throw null;
    }
}

package app.appcontrol;

import app.dialog.ConfirmDialog;

/**
 * Shows the given dialog when the job runs.
 */
public final class RefreshJob extends l3.h implements s3.c_2 {

    public final ConfirmDialog screenRefresher;

    public RefreshJob(ConfirmDialog confirmDialog, j3.d_2 completion) {
        super(2, completion);
        this.screenRefresher = confirmDialog;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object value) {
        return new RefreshJob(this.screenRefresher, completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((RefreshJob) a((j3.d_2) completion, (J4.A_2) scope)).j(f3.n_2.a);
    }

    @Override
    public final Object j(Object result) {
        com.google.android.gms.internal.play_billing.N_2.z(result);
        // Shows the same dialog instance each time.
        this.screenRefresher.show();
        return f3.n_2.a;
    }
}

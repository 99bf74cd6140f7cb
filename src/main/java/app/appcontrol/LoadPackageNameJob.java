package app.appcontrol;

import android.content.Context;

import app.client.plugins.PlayStoreLauncher;
import com.google.android.gms.internal.play_billing.g1_2;

public final class LoadPackageNameJob extends l3.h implements s3.c_2 {
    /**
     * The arity comes from the caller, while a() always passes 2.
     */
    public LoadPackageNameJob(int i, j3.d_2 completion) {
        super(i, completion);
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object value) {
        return new LoadPackageNameJob(2, completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((LoadPackageNameJob) a((j3.d_2) completion, (J4.A_2) scope)).j(f3.n_2.a);
    }

    @Override
    public final Object j(Object result) {
        com.google.android.gms.internal.play_billing.N_2.z(result);
        Context context = g1_2.a_3;
        // The application context must be set before this job runs; otherwise it ends with an
        // exception.
        if (context == null) {
            t3.k.j("application");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        t3.k.d(applicationContext, "getApplicationContext(...)");
        String packageName = applicationContext.getPackageName();
        t3.k.d(packageName, "getPackageName(...)");
        Q4.e_2 defaultDispatcher = J4.J_2.a;
        // Launches PlayStoreLauncher with this app's own package name in a new scope.
        J4.C_2.o(J4.C_2.b(O4.n_2.a), null, new PlayStoreLauncher(packageName, null), 3);
        return f3.n_2.a;
    }
}

// Library code kept out of the build: the androidx.lifecycle viewModelScope getter (ViewModelKt.getViewModelScope, lifecycle 2.8) that R8 inlined into ConsoleViewModel's constructor, moved here unchanged; ConsoleViewModel calls the real getter.
package app.appcontrol;

import J4.t0_2;

final class ConsoleViewModelLibrary extends androidx.lifecycle.T_2 {

    ConsoleViewModelLibrary() {
        j0.a_2 scope;
        // The scope is created at most once under the lock and stored under the key, so later
        // lookups get the same scope.
        synchronized (androidx.lifecycle.N_2.d) {
            scope = (j0.a_2) c("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (scope == null) {
                j3.i_2 context = j3.j_2.d;
                try {
                    Q4.e_2 defaultDispatcher = J4.J_2.a;
                    // If this lookup throws, the context stays j3.j_2.d.
                    context = O4.n_2.a.h;
                } catch (f3.f_2 unused) {
                } catch (IllegalStateException unused2) {
                }
                scope = new j0.a_2(context.e(new t0_2(null)));
                a("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope);
            }
        }
    }
}

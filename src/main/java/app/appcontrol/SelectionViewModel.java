package app.appcontrol;

import J4.t0_2;
import app.logs.LogEntry;
import app.logs.LogRepository;
import app.logs.LogStore;

import java.util.ArrayList;
import java.util.Iterator;

public final class SelectionViewModel extends androidx.lifecycle.T_2 {

    public final LogRepository selectionLiveData = new LogRepository(4);

    public final androidx.lifecycle.B_2 scopeLiveData = new androidx.lifecycle.B_2();

    public SelectionViewModel() {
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
        // The refresh coroutine starts as soon as the model is created.
        J4.C_2.o(scope, null, new ScreenRefreshCoroutine(this, null), 3);
    }

    /**
     * Returns the names of selected log entries in list order; empty when none are selected.
     */
    public final ArrayList getSelectedNames() {
        this.selectionLiveData.getClass();
        Iterable iterable = g3.j_2.i0(LogStore.entries);
        ArrayList selectedEntries = new ArrayList<>();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((LogEntry) next).selected) {
                selectedEntries.add(next);
            }
        }
        // Sized to the number of selected entries.
        ArrayList names = new ArrayList<>(g3.l.K(selectedEntries));
        Iterator it2 = selectedEntries.iterator();
        while (it2.hasNext()) {
            names.add(((LogEntry) it2.next()).name);
        }
        return names;
    }
}

// Library code kept out of the build: the androidx.recyclerview ListAdapter constructor,
// AsyncDifferConfig.Builder.build() and AsyncListDiffer.submitList() that R8 inlined into
// AppListAdapter (moved here unchanged; AppListAdapter now calls the real classes).
package app.billing.ui;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class AppListAdapterLibrary extends n0.L
{
    public final n0.e_2 differ;

    // From the AppListAdapter constructor (ListAdapter(ItemCallback) and AsyncDifferConfig.Builder.build()).
    AppListAdapterLibrary()
    {
        super();
        l1.f_2 itemCallback = new l1.f_2(5);
        n0.G_2 listListener = new n0.G_2(this);
        // Touches the differ class's static state before it is built
        Object defaultExecutor = n0.e_2.h;
        X.a_2 updateCallback = new X.a_2(24, this);
        // The diff pool is created once under the lock and then shared by every adapter. It has
        // two threads.
        synchronized(n0.c_2.a)
        {
            if(n0.c_2.b == null)
            {
                n0.c_2.b = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executor = n0.c_2.b;
        e2.f_2 config = new e2.f_2(executor, 12, itemCallback);
        differ = new n0.e_2(updateCallback, config);
        // Registered after the differ exists, so it sees every later list change.
        differ.d.add(listListener);
    }

    // From AppListAdapter.submitList (AsyncListDiffer.submitList).
    public final void submitList(List list)
    {
        n0.e_2 listDiffer = differ;
        // Incremented before the identity check, so every call advances it, even a call that
        // changes nothing.
        int generation = ++listDiffer.g;
        List previous = listDiffer.e;
        // The same list object is ignored even if its contents have changed.
        if(list == previous)
        {
            return;
        }
        // First list: there is no diff. It is exposed as an unmodifiable view and reported as
        // inserted from 0 to size on the calling thread.
        if(previous == null)
        {
            listDiffer.e = list;
            listDiffer.f = Collections.unmodifiableList(list);
            int size = list.size();
            listDiffer.a.H(0, size);
            listDiffer.a();
            return;
        }
        ((ExecutorService) listDiffer.b.c).execute(new n0.d_2(listDiffer, previous, list, generation));
    }
}

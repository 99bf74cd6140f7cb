package app.billing.ui;

/**
 * Runs one step for the given adapter. f makes a fresh copy per continuation and calls j directly,
 * so it never suspends.
 */
public final class RefreshAppsCoroutine extends l3.h implements s3.c_2
{
    public final AppListAdapter adapter;

    public RefreshAppsCoroutine(AppListAdapter applistadapter, j3.d_2 continuation)
    {
        super(2, continuation);
        adapter = applistadapter;
    }

    @Override
    public final j3.d_2 a(j3.d_2 continuation, Object obj)
    {
        return new RefreshAppsCoroutine(adapter, continuation);
    }

    @Override
    public final Object f(Object obj, Object continuation)
    {
        J4.A_2 scope = (J4.A_2) obj;
        RefreshAppsCoroutine coroutine = (RefreshAppsCoroutine) a((j3.d_2) continuation, scope);
        f3.n_2 unit = f3.n_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj)
    {
        com.google.android.gms.internal.play_billing.N_2.z(obj);
        // Takes no position, unlike NotifyItemCoroutine, which targets a single entry.
        adapter.a.b();
        return f3.n_2.a;
    }
}

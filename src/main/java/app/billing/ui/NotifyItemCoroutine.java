package app.billing.ui;

/**
 * Same one-step shape as RefreshAppsCoroutine, but carries a position, and the copy made in a
 * keeps it.
 */
public final class NotifyItemCoroutine extends l3.h implements s3.c_2
{
    public final AppListAdapter adapter;

    public final int position;

    public NotifyItemCoroutine(AppListAdapter applistadapter, int position, j3.d_2 continuation)
    {
        super(2, continuation);
        adapter = applistadapter;
        this.position = position;
    }

    @Override
    public final j3.d_2 a(j3.d_2 continuation, Object obj)
    {
        return new NotifyItemCoroutine(adapter, position, continuation);
    }

    @Override
    public final Object f(Object obj, Object continuation)
    {
        J4.A_2 scope = (J4.A_2) obj;
        NotifyItemCoroutine coroutine = (NotifyItemCoroutine) a((j3.d_2) continuation, scope);
        f3.n_2 unit = f3.n_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj)
    {
        com.google.android.gms.internal.play_billing.N_2.z(obj);
        // The count is fixed at 1, so only the entry at position is affected.
        adapter.a.d(position, 1);
        return f3.n_2.a;
    }
}

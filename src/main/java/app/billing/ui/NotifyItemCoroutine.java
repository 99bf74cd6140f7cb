/*
 * Coroutine body that rebinds a single adapter row through notifyItemRangeChanged with a count of
 * 1. invoke builds a copy with the same adapter and position and runs its body immediately.
 * RecyclerView expects adapter notifications on the main thread, so it belongs on a main-thread
 * dispatcher.
 */
package app.billing.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Same one-step shape as RefreshAppsCoroutine, but carries a position, and the copy made in create
 * keeps it.
 */
public final class NotifyItemCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
{
    public final AppListAdapter adapter;

    public final int position;

    public NotifyItemCoroutine(AppListAdapter adapter, int position, Continuation<? super NotifyItemCoroutine> continuation)
    {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation)
    {
        return (Continuation<Unit>) (Continuation<?>) new NotifyItemCoroutine(adapter, position, (Continuation<? super NotifyItemCoroutine>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation)
    {
        NotifyItemCoroutine coroutine = (NotifyItemCoroutine) (Object) create(scope, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // Rethrows a failure carried in result before the adapter is touched.
        ResultKt.throwOnFailure(result);
        // Start position with a count of 1, so position 4 rebinds only row 4 and leaves the list
        // size unchanged.
        adapter.notifyItemRangeChanged(position, 1);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that makes the adapter rebind every row with notifyDataSetChanged, skipping
 * per-item diffs and change animations. Adapter fields that are not part of the list, such as
 * checkboxVisible or focusedItem, reach rows that are already bound only through a rebind like
 * this one, because the differ rebinds only items whose diff reports a change.
 */
package app.billing.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs one step for the given adapter. invoke makes a fresh copy per continuation and calls invokeSuspend directly,
 * so it never suspends.
 */
public final class RefreshAppsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
{
    public final AppListAdapter adapter;

    public RefreshAppsCoroutine(AppListAdapter adapter, Continuation<? super RefreshAppsCoroutine> continuation)
    {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.adapter = adapter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation)
    {
        return (Continuation<Unit>) (Continuation<?>) new RefreshAppsCoroutine(adapter, (Continuation<? super RefreshAppsCoroutine>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation)
    {
        RefreshAppsCoroutine coroutine = (RefreshAppsCoroutine) (Object) create(scope, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // Rethrows a failure carried in result before the adapter is touched.
        ResultKt.throwOnFailure(result);
        // Rebinds against the differ's current list, so the row count stays whatever that list
        // holds.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}

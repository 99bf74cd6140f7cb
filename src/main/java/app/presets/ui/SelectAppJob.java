/*
 * Coroutine body that marks one app as selected through the view model's updateSelection with
 * true. It never suspends. PresetLoadJob launches it for the first app it restores.
 */
package app.presets.ui;

import app.appcontrol.ViewModelContext;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SelectAppJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ViewModelContext holder;
    public final AppItem item;

    public SelectAppJob(ViewModelContext holder, AppItem item, Continuation<? super SelectAppJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The new instance gets the same holder and item.
        return (Continuation<Unit>) (Continuation<?>) new SelectAppJob(this.holder, this.item, (Continuation<? super SelectAppJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        SelectAppJob job = (SelectAppJob) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Always passes true, where the row menu passes the opposite of the controller's selectAll
        // flag, so this can only select and never clear.
        this.holder.viewModel.updateSelection(this.item, true);
        return Unit.INSTANCE;
    }
}

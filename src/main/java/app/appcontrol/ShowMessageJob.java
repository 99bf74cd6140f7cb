/*
 * Coroutine body that starts a poll session through MultiHandler.startPollWithDefaults. The
 * session uses the view model's notifier, the APK install title, the captured text and 4. It
 * stores the session in a shared Ref so the launching code can reach it once the job has run.
 * create copies all three fields, and invoke runs the copy's body at once.
 */
package app.appcontrol;

import app.billing.ui.PollController;
import app.billing.ui.ResourceLabels;
import app.client.plugins.MultiHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import com.valnono.adbappcontrol.tv.R;

public final class ShowMessageJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String text;
    /**
     * Shared with the launching code, which reads element back; it stays at its earlier value
     * until this job's body has run.
     */
    public final Ref.ObjectRef ref;
    public final AppListViewModel viewModel;

    public ShowMessageJob(Ref.ObjectRef ref, AppListViewModel viewModel, String text, Continuation<? super ShowMessageJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.ref = ref;
        this.viewModel = viewModel;
        this.text = text;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new ShowMessageJob(ref, viewModel, text, (Continuation<? super ShowMessageJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        ShowMessageJob job = (ShowMessageJob) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PollController session = MultiHandler.startPollWithDefaults(this.viewModel.notifier,
                ResourceLabels.string(R.string.title_apk_install),
                this.text,
                4);
        // The session is written only after startPollWithDefaults returns, so an exception there
        // leaves element unchanged.
        this.ref.element = session;
        return Unit.INSTANCE;
    }
}

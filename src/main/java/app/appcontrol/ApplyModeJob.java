/*
 * Coroutine body that passes its captured profile level to AppListViewModel.runEllalio. Each
 * launch goes through create, which copies mode and viewModel into a fresh instance. invoke then
 * runs that copy's invokeSuspend at once with Unit, and the body never suspends.
 */
package app.appcontrol;

import app.billing.ui.ProfileLevel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs ellalio for the chosen profile level.
 */
public final class ApplyModeJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Only BASIC, EXPERT and SMART lead to a call; any other value makes the job do nothing.
     */
    public final ProfileLevel mode;
    public final AppListViewModel viewModel;

    public ApplyModeJob(ProfileLevel mode, AppListViewModel viewModel, Continuation<? super ApplyModeJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new ApplyModeJob(mode, viewModel, (Continuation<? super ApplyModeJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Works on a fresh copy rather than this instance, then runs the body on the calling
        // dispatcher and returns Unit without waiting on anything.
        ApplyModeJob job = (ApplyModeJob) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed result holds a failure, it is rethrown here before any work is done.
        ResultKt.throwOnFailure(result);
        // mode holds a single value, so at most one of these three checks matches and runEllalio
        // is called at most once per run.
        if (this.mode == ProfileLevel.BASIC) {
            AppListViewModel.runEllalio(this.viewModel, ProfileLevel.BASIC);
        }
        if (this.mode == ProfileLevel.EXPERT) {
            AppListViewModel.runEllalio(this.viewModel, ProfileLevel.EXPERT);
        }
        if (this.mode == ProfileLevel.SMART) {
            AppListViewModel.runEllalio(this.viewModel, ProfileLevel.SMART);
        }
        return Unit.INSTANCE;
    }
}

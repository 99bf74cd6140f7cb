/*
 * Coroutine body that has the view model's screen settings manager load display info and then
 * invokes the captured StoragePermissionRequest. When screenSettingsManager is still null it
 * throws an uninitialized-property exception naming that field, and the request is never invoked.
 */
package app.appcontrol;

import app.client.plugins.MultiHandler;
import app.tv.listeners.StoragePermissionRequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ResetScreenSettingsJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AppListViewModel viewModel;

    /**
     * Invoked once per run, after the display info has loaded. create passes the same instance on
     * to the copy.
     */
    public final StoragePermissionRequest permissionRequest;

    public ResetScreenSettingsJob(AppListViewModel viewModel, StoragePermissionRequest storagePermissionRequest, Continuation<? super ResetScreenSettingsJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.viewModel = viewModel;
        this.permissionRequest = storagePermissionRequest;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new ResetScreenSettingsJob(viewModel, permissionRequest, (Continuation<? super ResetScreenSettingsJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ResetScreenSettingsJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Read from the view model at run time, so a manager assigned after this job was built is
        // still seen.
        MultiHandler screenSettingsManager = viewModel.screenSettingsManager;
        if (screenSettingsManager == null) {
            // Always throws, so the following throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("screenSettingsManager");
            throw null;
        }
        // Overrides are read before invoke() so the next step sees them.
        screenSettingsManager.loadDisplayInfo();
        this.permissionRequest.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that opens the system usage access settings screen for a SetupFragment.
 * SetupStepClickListener launches it for step 0 from Android 10 on. When the screen cannot be
 * opened, it falls back to checkUsageAccess with a callback that refreshes the status.
 */
package app.tv.listeners;

import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.provider.Settings;

public final class UsageAccessSettingsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SetupFragment owner;

    public UsageAccessSettingsCoroutine(SetupFragment owner, Continuation<? super UsageAccessSettingsCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance bound to the same owner.
        return (Continuation<Unit>) (Continuation<?>) new UsageAccessSettingsCoroutine(this.owner, (Continuation<? super UsageAccessSettingsCoroutine>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        UsageAccessSettingsCoroutine coroutine = (UsageAccessSettingsCoroutine) (Object) create(coroutineScope, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SetupFragment setupFragment = this.owner;
        try {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // NEW_TASK lets the settings screen start as a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            setupFragment.launchIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike DeviceInfoSettingsCoroutine, the fallback passes SetupStepCallback kind 2,
            // which calls refreshStatus once the check is done.
            setupFragment.checkUsageAccess(new SetupStepCallback(setupFragment, 2));
        }
        return Unit.INSTANCE;
    }
}

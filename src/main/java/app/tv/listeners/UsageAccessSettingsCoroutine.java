package app.tv.listeners;

import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Opens the usage access settings screen. On failure it checks usage access in place and then
 * refreshes the status through SetupStepCallback kind 2.
 */
public final class UsageAccessSettingsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SetupFragment owner;

    public UsageAccessSettingsCoroutine(SetupFragment setupFragment, Continuation<? super UsageAccessSettingsCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.owner = setupFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation<?>) new UsageAccessSettingsCoroutine(this.owner, (Continuation<? super UsageAccessSettingsCoroutine>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        UsageAccessSettingsCoroutine usageAccessSettingsCoroutine = (UsageAccessSettingsCoroutine) (Object) create(coroutineScope, (Continuation<?>) obj2);
        Unit unit = Unit.INSTANCE;
        usageAccessSettingsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SetupFragment setupFragment = this.owner;
        try {
            Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, as in DeviceInfoSettingsCoroutine.
            intent.addFlags(268435456);
            setupFragment.launchIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
            setupFragment.checkUsageAccess(new SetupStepCallback(setupFragment, 2));
        }
        return Unit.INSTANCE;
    }
}

package app.tv.listeners;

import android.content.Intent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Opens the device info settings screen. If that fails, it falls back to checking usage access.
 */
public final class DeviceInfoSettingsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SetupFragment owner;

    public DeviceInfoSettingsCoroutine(SetupFragment setupFragment, Continuation<? super DeviceInfoSettingsCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.owner = setupFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation<?>) new DeviceInfoSettingsCoroutine(this.owner, (Continuation<? super DeviceInfoSettingsCoroutine>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each call builds a fresh copy with the given continuation and runs its body once; this
        // instance's state is not reused.
        DeviceInfoSettingsCoroutine deviceInfoSettingsCoroutine = (DeviceInfoSettingsCoroutine) (Object) create(coroutineScope, obj2);
        Unit unit = Unit.INSTANCE;
        deviceInfoSettingsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SetupFragment setupFragment = this.owner;
        try {
            Intent intent = new Intent("android.settings.DEVICE_INFO_SETTINGS");
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(268435456);
            setupFragment.launchIntent(intent);
        } catch (Exception e) {
            // Any exception, such as no activity for the action, leads to checkUsageAccess with no
            // follow-up.
            e.printStackTrace();
            setupFragment.checkUsageAccess(null);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that opens the system device information settings screen for a SetupFragment.
 * When that fails, it falls back to the fragment's usage access check. It has no suspension point,
 * so a single invokeSuspend call runs it to the end.
 */
package app.tv.listeners;

import android.content.Intent;
import android.provider.Settings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeviceInfoSettingsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SetupFragment owner;

    public DeviceInfoSettingsCoroutine(SetupFragment owner, Continuation<? super DeviceInfoSettingsCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation<?>) new DeviceInfoSettingsCoroutine(this.owner, (Continuation<? super DeviceInfoSettingsCoroutine>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        DeviceInfoSettingsCoroutine coroutine = (DeviceInfoSettingsCoroutine) (Object) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the new copy's body once, synchronously, and returns Unit rather than a suspension
        // marker.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SetupFragment setupFragment = this.owner;
        try {
            Intent intent = new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS);
            // NEW_TASK lets the settings screen start as a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            setupFragment.launchIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from launchIntent is logged, and then checkUsageAccess runs with no
            // callback.
            setupFragment.checkUsageAccess(null);
        }
        return Unit.INSTANCE;
    }
}

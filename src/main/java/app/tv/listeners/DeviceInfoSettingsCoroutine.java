package app.tv.listeners;

import android.content.Intent;

/**
 * Opens the device info settings screen. If that fails, it falls back to checking usage access.
 */
public final class DeviceInfoSettingsCoroutine extends l3.h implements s3.c_2 {
    public final SetupFragment owner;

    public DeviceInfoSettingsCoroutine(SetupFragment setupFragment, j3.d_2 continuation) {
        super(2, continuation);
        this.owner = setupFragment;
    }

    @Override
    public final j3.d_2 a(j3.d_2 continuation, Object obj) {
        return new DeviceInfoSettingsCoroutine(this.owner, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        J4.A_2 coroutineScope = (J4.A_2) obj;
        // Each call builds a fresh copy with the given continuation and runs its body once; this
        // instance's state is not reused.
        DeviceInfoSettingsCoroutine deviceInfoSettingsCoroutine = (DeviceInfoSettingsCoroutine) a((j3.d_2) obj2, coroutineScope);
        f3.n_2 unit = f3.n_2.a;
        deviceInfoSettingsCoroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        com.google.android.gms.internal.play_billing.N_2.z(obj);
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
        return f3.n_2.a;
    }
}

package app.tv.listeners;

import android.content.Intent;

/**
 * Opens the usage access settings screen. On failure it checks usage access in place and then
 * refreshes the status through SetupStepCallback kind 2.
 */
public final class UsageAccessSettingsCoroutine extends l3.h implements s3.c_2 {
    public final SetupFragment owner;

    public UsageAccessSettingsCoroutine(SetupFragment setupFragment, j3.d_2 continuation) {
        super(2, continuation);
        this.owner = setupFragment;
    }

    @Override
    public final j3.d_2 a(j3.d_2 continuation, Object obj) {
        return new UsageAccessSettingsCoroutine(this.owner, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        J4.A_2 coroutineScope = (J4.A_2) obj;
        UsageAccessSettingsCoroutine usageAccessSettingsCoroutine = (UsageAccessSettingsCoroutine) a((j3.d_2) obj2, coroutineScope);
        f3.n_2 unit = f3.n_2.a;
        usageAccessSettingsCoroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        com.google.android.gms.internal.play_billing.N_2.z(obj);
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
        return f3.n_2.a;
    }
}

package app.appcontrol;

import app.client.plugins.MultiHandler;
import app.tv.listeners.StoragePermissionRequest;

/**
 * Reloads display overrides, then continues the permission request.
 */
public final class ResetScreenSettingsJob extends l3.h implements s3.c_2 {

    public final AppListViewModel viewModel;

    public final StoragePermissionRequest screenSettings;

    public ResetScreenSettingsJob(AppListViewModel appListVM, StoragePermissionRequest storagePermissionRequest, j3.d_2 completion) {
        super(2, completion);
        this.viewModel = appListVM;
        this.screenSettings = storagePermissionRequest;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object value) {
        return new ResetScreenSettingsJob(viewModel, screenSettings, completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((ResetScreenSettingsJob) a((j3.d_2) completion, (J4.A_2) scope)).j(f3.n_2.a);
    }

    @Override
    public final Object j(Object result) {
        com.google.android.gms.internal.play_billing.N_2.z(result);
        MultiHandler screenSettingsManager = viewModel.screenSettingsManager;
        // The manager must be set before this job runs; otherwise it ends with an exception.
        if (screenSettingsManager == null) {
            t3.k.j("screenSettingsManager");
            throw null;
        }
        // Overrides are read before proceed() so the next step sees them.
        screenSettingsManager.readDisplayOverrides();
        this.screenSettings.proceed();
        return f3.n_2.a;
    }
}

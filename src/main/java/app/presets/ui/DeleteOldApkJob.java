package app.presets.ui;

import J0.SettingsStore;

import J4.A_2;

import android.os.Environment;

import com.google.android.gms.internal.play_billing.N_2;

import java.io.File;

/**
 * Deletes the downloaded update file named from the "ii" setting, then clears "uv". Any failure is
 * ignored.
 */
public final class DeleteOldApkJob extends l3.h implements s3.c_2 {
    @Override
    public final j3.d_2 a(j3.d_2 completion, Object obj) {
        return new DeleteOldApkJob(2, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        A_2 scope = (A_2) obj;
        DeleteOldApkJob job = (DeleteOldApkJob) a((j3.d_2) obj2, scope);
        f3.n_2 unit = f3.n_2.a;
        job.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        N_2.z(obj);
        try {
            String updateVersion = SettingsStore.getSetting("uv");
            // An unset or empty "uv" means there is nothing to remove.
            if (updateVersion != null && updateVersion.length() != 0) {
                String installId = SettingsStore.getSetting("ii");
                String suffix;
                // The suffix comes from "ii" split on '-'. With no "ii", the suffix is empty and
                // the name becomes "adb-tv-latest_.apk".
                if (installId == null || (suffix = (String) g3.j_2.U(I4.f_2.u0(installId, new char[]{'-'}))) == null) {
                    suffix = "";
                }
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        "adb-tv-latest_" + suffix + ".apk");
                // "uv" is cleared only when the file existed, so a missing file leaves it set and
                // the check repeats on the next run.
                if (file.exists()) {
                    file.delete();
                    SettingsStore.putSetting("uv", "");
                }
            }
        } catch (Exception e) {
            // cleanup is best-effort
        }
        return f3.n_2.a;
    }

    public DeleteOldApkJob(int arity, j3.d_2 completion) {
        super(arity, completion);
    }
}

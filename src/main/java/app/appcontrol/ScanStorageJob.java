package app.appcontrol;

import shell.ShellAccess;

import app.storage.StorageState;

import java.util.ArrayList;
import java.util.List;

public final class ScanStorageJob extends l3.h implements s3.c_2 {

    public final AppListViewModel viewModel;

    public ScanStorageJob(AppListViewModel appListVM, j3.d_2 completion) {
        super(2, completion);
        this.viewModel = appListVM;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object value) {
        return new ScanStorageJob(viewModel, completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((ScanStorageJob) a((j3.d_2) completion, (J4.A_2) scope)).j(f3.n_2.a);
    }

    // Picks the first volume under /storage/ and lists the APK files at its root
    @Override
    public final Object j(Object result) {
        List list;
        com.google.android.gms.internal.play_billing.N_2.z(result);
        AppListViewModel appListViewModel = viewModel;
        StorageState storageState = appListViewModel.searchState;
        storageState.getClass();
        String root = ShellAccess.run("ls -l /storage/");
        ArrayList folderNames = new ArrayList<>();
        // When ls gives no output, no folder is found and the empty branch below is taken.
        if (root != null) {
            for (String line : (List<String>) I4.f_2.t0(root, new String[]{"\n"})) {
                String t = I4.f_2.B0(line).toString();
                // Only lines matching "d", "sdcard_rw" or "emulated" yield a folder name.
                if (t.length() != 0 && (I4.n_2.e0(t, "d") || I4.f_2.f0(t, "sdcard_rw", false) || I4.f_2.f0(t, "emulated", false))) {
                    folderNames.add(g3.j_2.c0(I4.f_2.t0(t, new String[]{" "})));
                }
            }
        }
        // With no folder found, g3.r_2.d is published and storageName keeps its old value.
        if (folderNames.isEmpty()) {
            list = g3.r_2.d;
        } else {
            // Only the first folder is used; it is stored so later code sees the same volume.
            storageState.storageName = (String) folderNames.get(0);
            ArrayList apkNames = new ArrayList<>();
            // The quotes keep a volume name with spaces as one argument.
            String apkList = ShellAccess.run("ls -1A \"/storage/" + storageState.storageName + "\"");
            if (apkList != null) {
                for (String line : (List<String>) I4.f_2.t0(apkList, new String[]{"\n"})) {
                    // Backslashes are stripped before the checks.
                    String t = I4.n_2.d0(I4.f_2.B0(line).toString(), "\\", "");
                    // A line matching "denied" is dropped even when it also matches ".apk".
                    if (t.length() != 0 && I4.f_2.f0(t, ".apk", false) && !I4.f_2.f0(t, "denied", false)) {
                        apkNames.add(t);
                    }
                }
            }
            list = apkNames;
        }
        Q4.e_2 defaultDispatcher = J4.J_2.a;
        // Publishing runs as a separate job in another scope.
        J4.C_2.o(J4.C_2.b(O4.n_2.a), null, new PublishAppsJob(appListViewModel, list, null), 3);
        return f3.n_2.a;
    }
}

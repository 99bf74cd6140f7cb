package app.appcontrol;

import shell.ShellAccess;

import app.billing.ui.PollController;
import app.client.plugins.ClientPluginInstaller;

import com.google.android.gms.internal.play_billing.N_2;

import web.RouteRegistrar;

import J4.C_2;
import j3.d_2;
import l3.h;
import t3.k;

import java.io.File;
import java.util.ArrayList;

/**
 * Copies a named APK from a storage volume into /data/local/tmp and installs it from there.
 */
public final class PushApkJob extends h implements s3.c_2 {
    public final String apkName;
    public final PollController listener;
    public final AppListViewModel viewModel;

    public PushApkJob(AppListViewModel viewModel, String apkName, PollController listener, d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.apkName = apkName;
        this.listener = listener;
    }

    @Override
    public final d_2 a(d_2 completion, Object value) {
        return new PushApkJob(viewModel, apkName, listener, completion);
    }

    @Override
    public final Object f(Object value, Object completion) {
        J4.A_2 scope = (J4.A_2) value;
        PushApkJob job = (PushApkJob) a((d_2) completion, scope);
        f3.n_2 unit = f3.n_2.a;
        job.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        N_2.z(result);
        AppListViewModel vm = this.viewModel;
        vm.searchState.getClass();
        String[] strArr = new String[1];
        k.e(this.apkName, "apkName");
        // Copy the APK from external storage into the shell-writable temp directory before installing
        File sourceFile = new File("/storage/" + vm.searchState.volumeName + "/" + this.apkName);
        File targetFile = new File("/data/local/tmp/", this.apkName);
        String targetPath = targetFile.getAbsolutePath();
        // Both paths are quoted and escaped, so spaces or shell characters in a name stay inside
        // one argument.
        ShellAccess.run("cp \"" + escapeForDoubleQuotes(sourceFile.toString()) + "\" \"" + escapeForDoubleQuotes(targetPath) + "\"");
        strArr[0] = targetFile.getAbsolutePath();
        k.d(strArr[0], "getAbsolutePath(...)");
        // The install receives a one-element list holding only the copied path.
        ArrayList allFiles = new ArrayList(new g3.f_2(strArr, true));
        ClientPluginInstaller cleaner = new ClientPluginInstaller(10);
        RouteRegistrar onResult = new RouteRegistrar(this.viewModel, 6, this.listener);
        C_2.o(C_2.b(J4.J_2.c), null, new InstallAppsJob(allFiles, onResult, cleaner, null), 3);
        return f3.n_2.a;
    }

    // Escapes the characters that keep a special meaning inside a double-quoted shell argument
    private static String escapeForDoubleQuotes(String value) {
        // Backslashes are doubled first; doing it later would double the backslashes just added
        // before quotes, $ and backquotes. For example, a"b becomes a\"b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("$", "\\$").replace("`", "\\`");
    }
}

/*
 * Coroutine body that installs an APK found on external storage. It copies the file, through a
 * shell cp command, into /data/local/tmp under the same name. It then launches installAppsJob on
 * the IO dispatcher with that single path, a progress callback, and a RouteRegistrar that carries
 * the caller's PollController. The body returns as soon as the install is launched.
 */
package app.appcontrol;

import shell.ShellAccess;

import app.billing.ui.PollController;
import app.client.plugins.ClientPluginInstaller;

import web.RouteRegistrar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class PushApkJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Plain file name, used both under the storage directory and in the temp directory.
     */
    public final String apkName;
    public final PollController listener;
    public final AppListViewModel viewModel;

    public PushApkJob(AppListViewModel viewModel, String apkName, PollController listener, Continuation<? super PushApkJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.viewModel = viewModel;
        this.apkName = apkName;
        this.listener = listener;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new PushApkJob(viewModel, apkName, listener, (Continuation<? super PushApkJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        PushApkJob job = (PushApkJob) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppListViewModel vm = this.viewModel;
        // getClass only throws if searchState is null, before its storageName is read below.
        vm.searchState.getClass();
        String[] paths = new String[1];
        Intrinsics.checkNotNullParameter(this.apkName, "apkName");
        // Copy the APK from external storage into the shell-writable temp directory before installing
        File sourceFile = new File("/storage/" + vm.searchState.storageName + "/" + this.apkName);
        File targetFile = new File("/data/local/tmp/", this.apkName);
        String targetPath = targetFile.getAbsolutePath();
        // Each path is wrapped in double quotes after escaping, so spaces stay part of one
        // argument. The copy's outcome is not used before the install starts.
        ShellAccess.run("cp \"" + escapeForDoubleQuotes(sourceFile.toString()) + "\" \"" + escapeForDoubleQuotes(targetPath) + "\"");
        paths[0] = targetFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(paths[0], "getAbsolutePath(...)");
        // installAppsJob receives a list holding the one copied path.
        ArrayList apkPaths = new ArrayList(Arrays.asList(paths));
        ClientPluginInstaller onProgress = new ClientPluginInstaller(10);
        RouteRegistrar onResult = new RouteRegistrar(this.viewModel, 6, this.listener);
        // A new IO scope runs the install, so this job completes without waiting for it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> InstallAppsJobKt.installAppsJob(apkPaths, onResult, onProgress, c));
        return Unit.INSTANCE;
    }

    // Escapes the characters that keep a special meaning inside a double-quoted shell argument
    private static String escapeForDoubleQuotes(String value) {
        // Backslashes are escaped first so the backslashes added for quotes, $ and backticks are
        // not doubled again; for example a"b$c becomes a\"b\$c.
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("$", "\\$").replace("`", "\\`");
    }
}

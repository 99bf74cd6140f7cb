package app.appcontrol;

import shell.ShellAccess;

import app.install.SearchState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;

public final class ScanStorageJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AppListViewModel viewModel;

    public ScanStorageJob(AppListViewModel appListVM, Continuation<? super ScanStorageJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.viewModel = appListVM;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new ScanStorageJob(viewModel, (Continuation<? super ScanStorageJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ScanStorageJob) (Object) create((CoroutineScope) scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Picks the first volume under /storage/ and lists the APK files at its root
    @Override
    public final Object invokeSuspend(Object result) {
        List list;
        ResultKt.throwOnFailure(result);
        AppListViewModel appListViewModel = viewModel;
        SearchState storageState = appListViewModel.searchState;
        storageState.getClass();
        String root = ShellAccess.run("ls -l /storage/");
        ArrayList folderNames = new ArrayList<>();
        // When ls gives no output, no folder is found and the empty branch below is taken.
        if (root != null) {
            for (String line : (List<String>) StringsKt.split(root, new String[]{"\n"}, false, 0)) {
                String t = StringsKt.trim(line).toString();
                // Only lines matching "d", "sdcard_rw" or "emulated" yield a folder name.
                if (t.length() != 0 && (StringsKt.startsWith(t, "d", false) || StringsKt.contains(t, "sdcard_rw", false) || StringsKt.contains(t, "emulated", false))) {
                    folderNames.add(CollectionsKt.last(StringsKt.split(t, new String[]{" "}, false, 0)));
                }
            }
        }
        // With no folder found, CollectionsKt.emptyList() is published and storageName keeps its old value.
        if (folderNames.isEmpty()) {
            list = CollectionsKt.emptyList();
        } else {
            // Only the first folder is used; it is stored so later code sees the same volume.
            storageState.storageName = (String) folderNames.get(0);
            ArrayList apkNames = new ArrayList<>();
            // The quotes keep a volume name with spaces as one argument.
            String apkList = ShellAccess.run("ls -1A \"/storage/" + storageState.storageName + "\"");
            if (apkList != null) {
                for (String line : (List<String>) StringsKt.split(apkList, new String[]{"\n"}, false, 0)) {
                    // Backslashes are stripped before the checks.
                    String t = StringsKt.replace(StringsKt.trim(line).toString(), "\\", "", false);
                    // A line matching "denied" is dropped even when it also matches ".apk".
                    if (t.length() != 0 && StringsKt.contains(t, ".apk", false) && !StringsKt.contains(t, "denied", false)) {
                        apkNames.add(t);
                    }
                }
            }
            list = apkNames;
        }
        // Publishing runs as a separate job in another scope.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PublishAppsJob(appListViewModel, list, null));
        return Unit.INSTANCE;
    }
}

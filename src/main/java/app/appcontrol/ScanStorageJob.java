/*
 * Coroutine body that finds a storage volume through shell listings and collects the APK file
 * names at its root. It lists /storage/ and keeps the last word of each line that starts with d or
 * mentions sdcard_rw or emulated. The first such word becomes storageName in the view model's
 * SearchState. It then lists that volume, keeps the names containing .apk and hands them to
 * PublishAppsJob on the main dispatcher. An empty list goes the same way when nothing is found.
 */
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

    public ScanStorageJob(AppListViewModel viewModel, Continuation<? super ScanStorageJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new ScanStorageJob(viewModel, (Continuation<? super ScanStorageJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ScanStorageJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Picks the first volume under /storage/ and lists the APK files at its root
    @Override
    public final Object invokeSuspend(Object result) {
        List apkFiles;
        ResultKt.throwOnFailure(result);
        AppListViewModel appListViewModel = viewModel;
        SearchState storageState = appListViewModel.searchState;
        storageState.getClass();
        // A null result is treated as an empty listing; the second listing below is treated the
        // same way.
        String storageListing = ShellAccess.run("ls -l /storage/");
        ArrayList folderNames = new ArrayList<>();
        if (storageListing != null) {
            for (String line : StringsKt.split(storageListing, new String[]{"\n"}, false, 0)) {
                String entry = StringsKt.trim(line).toString();
                // For a line like "drwx--x--x 4 root sdcard_rw 4096 ... ABCD-1234", the leading d
                // qualifies it and "ABCD-1234", the last space-separated word, is taken as the
                // folder name.
                if (entry.length() != 0 && (StringsKt.startsWith(entry, "d", false) || StringsKt.contains(entry, "sdcard_rw", false) || StringsKt.contains(entry, "emulated", false))) {
                    folderNames.add(CollectionsKt.last(StringsKt.split(entry, new String[]{" "}, false, 0)));
                }
            }
        }
        // With no folder found, CollectionsKt.emptyList() is published and storageName keeps its old value.
        if (folderNames.isEmpty()) {
            apkFiles = CollectionsKt.emptyList();
        } else {
            storageState.storageName = (String) folderNames.get(0);
            ArrayList apkNames = new ArrayList<>();
            String apkList = ShellAccess.run("ls -1A \"/storage/" + storageState.storageName + "\"");
            if (apkList != null) {
                for (String line : StringsKt.split(apkList, new String[]{"\n"}, false, 0)) {
                    // ls -1A prints one name per line, dot files included. Backslashes are
                    // stripped from each name. .apk may appear anywhere, so "a.apk.bak" passes,
                    // while any line mentioning denied is dropped even when it contains .apk.
                    String fileName = StringsKt.replace(StringsKt.trim(line).toString(), "\\", "", false);
                    if (fileName.length() != 0 && StringsKt.contains(fileName, ".apk", false) && !StringsKt.contains(fileName, "denied", false)) {
                        apkNames.add(fileName);
                    }
                }
            }
            apkFiles = apkNames;
        }
        // Runs on the main dispatcher because PublishAppsJob calls setValue.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PublishAppsJob(appListViewModel, apkFiles, null));
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that removes a downloaded update APK from the public Downloads folder when the
 * "uv" setting is non-empty. It builds the file name from the first dash-separated part of the
 * "ii" setting, deletes the file if it exists and clears "uv". Every exception is swallowed, so
 * the job always completes with Unit.
 */
package app.presets.ui;

import app.control.SettingsStore;

import android.os.Environment;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteOldApkJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The job captures no state, so create only passes arity 2 and the completion.
        return (Continuation<Unit>) (Continuation<?>) new DeleteOldApkJob(2, (Continuation<? super DeleteOldApkJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        DeleteOldApkJob job = (DeleteOldApkJob) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke runs it directly and returns Unit.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            String updateVersion = SettingsStore.getSetting("uv");
            if (updateVersion != null && updateVersion.length() != 0) {
                String installId = SettingsStore.getSetting("ii");
                String suffix;
                // For example, an "ii" of "abc-123" gives the suffix "abc" and the file
                // adb-tv-latest_abc.apk. A missing "ii" gives adb-tv-latest_.apk.
                if (installId == null || (suffix = (String) CollectionsKt.firstOrNull(StringsKt.split(installId, new char[]{'-'}, false, 0))) == null) {
                    suffix = "";
                }
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        "adb-tv-latest_" + suffix + ".apk");
                if (file.exists()) {
                    file.delete();
                    // "uv" is cleared only when the file existed, whatever delete returned. When
                    // no file is found, "uv" stays set for a later run.
                    SettingsStore.putSetting("uv", "");
                }
            }
        } catch (Exception e) {
            // cleanup is best-effort
        }
        return Unit.INSTANCE;
    }

    public DeleteOldApkJob(int arity, Continuation<? super DeleteOldApkJob> completion) {
        super(arity, (Continuation<Object>) (Continuation<?>) completion);
    }
}

package web;

import app.control.SettingsStore;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.tv.listeners.ShowProgressCoroutine;
import app.tv.listeners.ProgressFragment;
import app.tv.listeners.ViewModelActionRunner;
import app.tv.listeners.ShowRetryButtonsCoroutineKt;
import app.tv.listeners.SetupFragment;

import app.appcontrol.ViewModelContext;

import app.billing.ui.MessageBoxResult;
import app.billing.ui.ResultType;

import app.presets.ui.RefreshJob;
import app.presets.ui.UpdateAction;

import app.presets.ui.UpdateManager;

import app.client.plugins.MultiHandler;

import com.valnono.adbappcontrol.tv.core.installer.AdbApkInstaller;
import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity;

import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.session.SessionState;

public final class RouteAction implements Function1 {
    public final int kind;
    public final Object target;

    public RouteAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        ResultType resultType = ResultType.POSITIVE;
        Unit unit = Unit.INSTANCE;
        Object captured = this.target;
        switch (this.kind) {
            case 0:
                WebCall uploadCall = (WebCall) arg;
                Intrinsics.checkNotNullParameter(uploadCall, "$this$post");
                boolean pageOpened = SessionState.codeHandled;
                WebResponse response = uploadCall.response;
                if (pageOpened) {
                    ProgressFragment progressFragment = SessionState.progressFragment;
                    if (progressFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("uploadingHandler");
                        throw null;
                    }
                    BuildersKt.launch(progressFragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowProgressCoroutine(progressFragment, null));
                    AdbApkInstaller.running = true;
                    ArrayList files = new ArrayList();
                    String uploadDir = ((WebServer) captured).uploadDir;
                    // without multiple uploads only a single file is accepted; 0 means no limit
                    int maxFiles = !ViewModelContext.hasMultiple ? 1 : 0;
                    WebCall call = response.call;
                    Intrinsics.checkNotNullParameter(uploadDir, "toDirPath");
                    try {
                        HashMap uploaded = new HashMap();
                        call.parseBody(uploaded);
                        if (maxFiles <= 0 || uploaded.size() <= maxFiles) {
                            for (Map.Entry entry : (Set<Map.Entry>) uploaded.entrySet()) {
                                List appFileInfo = (List) call.session.getParameters().get(entry.getKey());
                                String appName = appFileInfo != null ? (String) appFileInfo.get(0) : null;
                                File source = new File((String) entry.getValue());
                                if (appName != null) {
                                    appName = new File(appName).getName();
                                }
                                // strip trailing slashes from the target directory
                                int length = uploadDir.length() - 1;
                                while (length >= 0 && uploadDir.charAt(length) == '/') {
                                    length--;
                                }
                                CharSequence dirPath = uploadDir.subSequence(0, length + 1);
                                String targetPath = dirPath.toString() + "/" + appName;
                                File file = new File(targetPath);
                                String name = appName != null ? appName : "";
                                files.add(file.getAbsolutePath());
                                if (name.endsWith("apk")) {
                                    FilesKt.copyTo(source, file, false, 8192);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadNotifier(files, null));
                    response.respondHtml("OK");
                } else {
                    response.respondHtml("");
                }
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter((MessageBoxResult) arg, "it");
                ((Function0) captured).invoke();
                return unit;
            case 3:
                if (((MessageBoxResult) arg).result != resultType) {
                    SetupFragment setupFragment = (SetupFragment) captured;
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ShowRetryButtonsCoroutineKt.showRetryButtons(setupFragment, c));
                    setupFragment.packageCheckCount = 1;
                } else {
                    SetupFragment fragment = (SetupFragment) captured;
                    MainActivity activity = fragment.mainActivity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainActivityHost");
                        throw null;
                    }
                    activity.verifyAuth();
                }
                return unit;
            case 4:
                Boolean enabled = (Boolean) arg;
                Intrinsics.checkNotNull(enabled);
                ((MainActivity) captured).setInputEnabled(enabled.booleanValue());
                return unit;
            case 5:
                MessageBoxResult settingsAnswer = (MessageBoxResult) arg;
                Intrinsics.checkNotNullParameter(settingsAnswer, "result");
                if (settingsAnswer.result == resultType) {
                    Context context = (AppCompatActivity) captured;
                    try {
                        StringBuilder uri = new StringBuilder().append("package:");
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse(uri.append(context.getPackageName()).toString()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent, null);
                    } catch (Exception e) {
                        Toast.makeText(context, "ERROR: Failed to open settings.", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }
                return unit;
            case 6:
                MessageBoxResult passwordAnswer = (MessageBoxResult) arg;
                Intrinsics.checkNotNullParameter(passwordAnswer, "it");
                if (passwordAnswer.result == resultType) {
                    SettingsStore.putSetting("dpr", "yes");
                    ((ViewModelActionRunner) captured).invoke();
                }
                return unit;
            case 7:
                boolean confirmed = ((Boolean) arg).booleanValue();
                UpdateManager manager = (UpdateManager) captured;
                if (confirmed) {
                    SessionState.runOnUiThread((AppCompatActivity) manager.context, new UpdateAction(manager, 0));
                } else {
                    manager.close();
                    MultiHandler handler = manager.notifier;
                    if (handler != null) {
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshJob(handler, null));
                    }
                }
                return unit;
            case 8:
                MessageBoxResult downloadAnswer = (MessageBoxResult) arg;
                Intrinsics.checkNotNullParameter(downloadAnswer, "it");
                if (downloadAnswer.result == resultType) {
                    ((UpdateAction) captured).invoke();
                }
                return unit;
            case 9:
                String text = (String) arg;
                Function1 callback = (Function1) captured;
                callback.invoke(text);
                return unit;
            case 11:
                WebServer server = (WebServer) arg;
                Intrinsics.checkNotNullParameter(server, "it");
                ((RouteHandler) captured).invoke(server);
                return unit;
            default:
                // Kinds 1 and 10 and the other kinds are library lambdas, kept in
                // RouteActionLibrary; the app builds none of them
                throw new IllegalStateException("RouteAction kind " + this.kind);
        }
    }
}

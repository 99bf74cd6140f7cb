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
import app.presets.ui.StartupTask;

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
    public final Object invoke(Object obj) {
        ResultType resultType = ResultType.POSITIVE;
        Unit unit = Unit.INSTANCE;
        Object captured = this.target;
        switch (this.kind) {
            case 0:
                WebCall ctx2 = (WebCall) obj;
                Intrinsics.checkNotNullParameter(ctx2, "$this$post");
                boolean pageOpened = SessionState.codeHandled;
                WebResponse response = ctx2.response;
                if (pageOpened) {
                    ProgressFragment prog2 = SessionState.progressFragment;
                    if (prog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("uploadingHandler");
                        throw null;
                    }
                    BuildersKt.launch(prog2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowProgressCoroutine(prog2, null));
                    AdbApkInstaller.running = true;
                    ArrayList files = new ArrayList();
                    String str = (String) ((WebServer) captured).uploadDir;
                    // without multiple uploads only a single file is accepted; 0 means no limit
                    int maxFiles = !ViewModelContext.hasMultiple ? 1 : 0;
                    WebCall call = response.call;
                    Intrinsics.checkNotNullParameter(str, "toDirPath");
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
                                int length = str.length() - 1;
                                while (length >= 0 && str.charAt(length) == '/') {
                                    length--;
                                }
                                CharSequence charSequenceSubSequence = str.subSequence(0, length + 1);
                                String str2 = charSequenceSubSequence.toString() + "/" + appName;
                                File file = new File(str2);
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
                Intrinsics.checkNotNullParameter((MessageBoxResult) obj, "it");
                ((Function0) captured).invoke();
                return unit;
            case 3:
                if (((MessageBoxResult) obj).result != resultType) {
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
                Boolean enabled = (Boolean) obj;
                int state = MainActivity.STATE_NONE;
                Intrinsics.checkNotNull(enabled);
                ((MainActivity) captured).setInputEnabled(enabled.booleanValue());
                return unit;
            case 5:
                MessageBoxResult result4 = (MessageBoxResult) obj;
                Intrinsics.checkNotNullParameter(result4, "result");
                if (result4.result == resultType) {
                    Context context2 = (AppCompatActivity) captured;
                    try {
                        StringBuilder string = new StringBuilder().append("package:");
                        Intent intentAddFlags = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse(string.append(context2.getPackageName()).toString()));
                        intentAddFlags.addFlags(268435456);
                        context2.startActivity(intentAddFlags, null);
                    } catch (Exception e) {
                        Toast.makeText(context2, "ERROR: Failed to open settings.", 1).show();
                        e.printStackTrace();
                    }
                }
                return unit;
            case 6:
                MessageBoxResult result5 = (MessageBoxResult) obj;
                Intrinsics.checkNotNullParameter(result5, "it");
                if (result5.result == resultType) {
                    SettingsStore.putSetting("dpr", "yes");
                    ((ViewModelActionRunner) captured).invoke();
                }
                return unit;
            case 7:
                boolean confirmed = ((Boolean) obj).booleanValue();
                Object bList = captured;
                UpdateManager dialog = (UpdateManager) bList;
                if (confirmed) {
                    Object ctx = dialog.context;
                    SessionState.runOnUiThread((AppCompatActivity) ctx, new StartupTask(dialog, 0));
                } else {
                    dialog.close();
                    MultiHandler handler = (MultiHandler) dialog.notifier;
                    if (handler != null) {
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshJob(handler, null));
                    }
                }
                return unit;
            case 8:
                MessageBoxResult result3 = (MessageBoxResult) obj;
                Intrinsics.checkNotNullParameter(result3, "it");
                if (result3.result == resultType) {
                    ((StartupTask) captured).invoke();
                }
                return unit;
            case 9:
                String text = (String) obj;
                Function1 pos = (Function1) captured;
                pos.invoke(text);
                return unit;
            case 11:
                WebServer ctx3 = (WebServer) obj;
                Intrinsics.checkNotNullParameter(ctx3, "it");
                ((RouteHandler) captured).invoke(ctx3);
                return unit;
            default:
                // kind 1, kind 10 and the former default branch were library lambdas (moved to
                // RouteActionLibrary); the app builds none of them
                throw new IllegalStateException("RouteAction kind " + this.kind);
        }
    }
}

package app.presets.ui;

import app.client.plugins.MultiHandler;
import app.client.plugins.PermissionCallback;
import app.client.plugins.PlayStoreLauncher;
import app.client.plugins.ClientPlugin;

import web.RouteAction;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.billing.ui.PermissionHost;

import app.util.StringCipher;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity;
import app.control.AppGlobals;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.valnono.adbappcontrol.tv.R;

/**
 * One action chosen by kind. 0 launches ApkInstaller, and any other value runs the second branch.
 */
public final class StartupTask implements Function0 {
    public final int kind;
    public final UpdateManager controller;

    public StartupTask(UpdateManager confirmDialog, int i5) {
        this.kind = i5;
        this.controller = confirmDialog;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        UpdateManager confirmDialog = this.controller;
        switch (this.kind) {
            case 0: {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ApkInstaller(confirmDialog).install(c));
                return unit;
            }
            default: {
                // The application context must already be set, or this throws.
                Context context = AppGlobals.application;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("application");
                    throw null;
                }
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // When ClientPlugin reports enabled, PlayStoreLauncher starts with this app's
                // package name. Otherwise a message is shown if a handler exists, and storage
                // write access is checked.
                if (new ClientPlugin(applicationContext, false).isEnabled()) {
                    Context context2 = AppGlobals.application;
                    if (context2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("application");
                        throw null;
                    }
                    Context applicationContext2 = context2.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                    String packageName = applicationContext2.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayStoreLauncher(packageName, null));
                } else {
                    MultiHandler multiHandler = (MultiHandler) confirmDialog.notifier;
                    if (multiHandler != null) {
                        Context context3 = AppGlobals.application;
                        if (context3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("application");
                            throw null;
                        }
                        Context applicationContext3 = context3.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
                        String string = StringCipher.getString(applicationContext3, R.string.title_just_a_moment);
                        Context context4 = AppGlobals.application;
                        if (context4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("application");
                            throw null;
                        }
                        Context applicationContext4 = context4.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
                        multiHandler.startPoll(string, StringCipher.getString(applicationContext4, R.string.play_store_unavailable), false);
                    }
                    AppCompatActivity activity = (AppCompatActivity) confirmDialog.context;
                    RouteAction routeAction = new RouteAction(7, confirmDialog);
                    String[] strArr = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                    // The permission is requested only when ContextCompat.checkSelfPermission returns non-zero and the
                    // activity can take the result. In every other case routeAction runs at once
                    // with TRUE, even when access is missing.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0
                            && activity instanceof PermissionHost) {
                        PermissionHost permissionListener = (PermissionHost) activity;
                        PermissionCallback callback = new PermissionCallback(0, routeAction);
                        ((MainActivity) permissionListener).permissionCallback = callback;
                        // 112 identifies this request when the permission result comes back.
                        ActivityCompat.requestPermissions(activity, strArr, 112);
                    } else {
                        routeAction.invoke(Boolean.TRUE);
                    }
                }
                return unit;
            }
        }
    }
}

/*
 * Action for the update flow, chosen by kind when invoked. Kind 0 launches ApkInstaller's install
 * for the manager on the main dispatcher. Any other kind checks ClientPlugin and takes one of two
 * paths: it launches PlayStoreLauncher, or it shows a notice and then handles the storage write
 * permission before running RouteAction kind 7 with the manager. invoke returns Unit without
 * waiting for any launched work.
 */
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

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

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

public final class UpdateAction implements Function0 {
    /**
     * 0 takes the install branch, and every other value takes the store or permission branch.
     */
    public final int kind;
    public final UpdateManager manager;

    public UpdateAction(UpdateManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        UpdateManager manager = this.manager;
        switch (this.kind) {
            case 0: {
                // Each call uses a new scope not tied to any lifecycle, so the install keeps
                // running after invoke returns.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ApkInstaller(manager).install(continuation));
                return unit;
            }
            default: {
                // AppGlobals.application must be set before invoke runs. Each later read checks it
                // again and throws the uninitialized "application" exception if it is unset.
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
                    Context application = AppGlobals.application;
                    if (application == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("application");
                        throw null;
                    }
                    Context appContext = application.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                    String packageName = appContext.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayStoreLauncher(packageName, null));
                } else {
                    // With no notifier, the notice is skipped but the permission step below still
                    // runs.
                    MultiHandler notifier = manager.notifier;
                    if (notifier != null) {
                        Context titleApplication = AppGlobals.application;
                        if (titleApplication == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("application");
                            throw null;
                        }
                        Context titleContext = titleApplication.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(titleContext, "getApplicationContext(...)");
                        // The title and message come from StringCipher lookups on the application
                        // context.
                        String title = StringCipher.getString(titleContext, R.string.title_just_a_moment);
                        Context messageApplication = AppGlobals.application;
                        if (messageApplication == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("application");
                            throw null;
                        }
                        Context messageContext = messageApplication.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(messageContext, "getApplicationContext(...)");
                        notifier.startPoll(title, StringCipher.getString(messageContext, R.string.play_store_unavailable), false);
                    }
                    // The manager's context must be an AppCompatActivity, or this cast throws.
                    AppCompatActivity activity = (AppCompatActivity) manager.context;
                    RouteAction routeAction = new RouteAction(7, manager);
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // The permission is requested only when it is not granted yet and the
                    // activity can take the result. In every other case routeAction runs at once
                    // with TRUE, even when access is missing.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && activity instanceof PermissionHost) {
                        PermissionHost permissionListener = (PermissionHost) activity;
                        PermissionCallback callback = new PermissionCallback(0, routeAction);
                        ((MainActivity) permissionListener).permissionCallback = callback;
                        // 112 is the request code passed back to the activity with the permission
                        // result.
                        ActivityCompat.requestPermissions(activity, permissions, 112);
                    } else {
                        routeAction.invoke(Boolean.TRUE);
                    }
                }
                return unit;
            }
        }
    }
}

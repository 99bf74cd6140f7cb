package app.presets.ui;

import A0.MultiHandler;
import A0.PermissionCallback;
import A0.PlayStoreLauncher;
import A0.PluginChecker;

import G0.ConfirmDialog;

import H0.RouteAction;

import J4.C_2;
import J4.J_2;

import R0.PermissionListener;

import q1.StringCipher;

import android.content.Context;

import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity;
import com.google.android.gms.internal.play_billing.g1_2;

/**
 * One action chosen by kind. 0 launches ApkInstaller, and any other value runs the second branch.
 */
public final class StartupTask implements s3.a_2 {
    public final int kind;
    public final ConfirmDialog controller;

    public StartupTask(ConfirmDialog confirmDialog, int i5) {
        this.kind = i5;
        this.controller = confirmDialog;
    }

    @Override
    public final Object c() {
        f3.n_2 unit = f3.n_2.a;
        ConfirmDialog confirmDialog = this.controller;
        switch (this.kind) {
            case 0: {
                Q4.e_2 dispatcher = J_2.a;
                C_2.o(C_2.b(O4.n_2.a), null, new ApkInstaller(confirmDialog, null), 3);
                return unit;
            }
            default: {
                // The application context must already be set, or this throws.
                Context context = g1_2.a_3;
                if (context == null) {
                    t3.k.j("application");
                    throw null;
                }
                Context applicationContext = context.getApplicationContext();
                t3.k.d(applicationContext, "getApplicationContext(...)");
                // When PluginChecker reports enabled, PlayStoreLauncher starts with this app's
                // package name. Otherwise a message is shown if a handler exists, and storage
                // write access is checked.
                if (new PluginChecker(applicationContext, false).isEnabled()) {
                    Context context2 = g1_2.a_3;
                    if (context2 == null) {
                        t3.k.j("application");
                        throw null;
                    }
                    Context applicationContext2 = context2.getApplicationContext();
                    t3.k.d(applicationContext2, "getApplicationContext(...)");
                    String packageName = applicationContext2.getPackageName();
                    t3.k.d(packageName, "getPackageName(...)");
                    Q4.e_2 dispatcher = J_2.a;
                    C_2.o(C_2.b(O4.n_2.a), null, new PlayStoreLauncher(packageName, null), 3);
                } else {
                    MultiHandler multiHandler = (MultiHandler) confirmDialog.messageHandler;
                    if (multiHandler != null) {
                        Context context3 = g1_2.a_3;
                        if (context3 == null) {
                            t3.k.j("application");
                            throw null;
                        }
                        Context applicationContext3 = context3.getApplicationContext();
                        t3.k.d(applicationContext3, "getApplicationContext(...)");
                        String string = StringCipher.getString(applicationContext3, 2131951844);
                        Context context4 = g1_2.a_3;
                        if (context4 == null) {
                            t3.k.j("application");
                            throw null;
                        }
                        Context applicationContext4 = context4.getApplicationContext();
                        t3.k.d(applicationContext4, "getApplicationContext(...)");
                        multiHandler.showMessage(string, StringCipher.getString(applicationContext4, 2131952102), false);
                    }
                    j.i_2 activity = (j.i_2) confirmDialog.activity;
                    RouteAction routeAction = new RouteAction(7, confirmDialog);
                    String[] strArr = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                    // The permission is requested only when F.d_2.a returns non-zero and the
                    // activity can take the result. In every other case routeAction runs at once
                    // with TRUE, even when access is missing.
                    if (F.d_2.a(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0
                            && activity instanceof PermissionListener) {
                        PermissionListener permissionListener = (PermissionListener) activity;
                        PermissionCallback callback = new PermissionCallback(0, routeAction);
                        ((MainActivity) permissionListener).permissionCallback = callback;
                        // 112 identifies this request when the permission result comes back.
                        F.d_2.h(activity, strArr, 112);
                    } else {
                        routeAction.i(Boolean.TRUE);
                    }
                }
                return unit;
            }
        }
    }
}

package web;

import C3.w_2;

import app.control.SettingsStore;

import J4.C_2;
import J4.J_2;
import J4.r_2;

import app.tv.listeners.ShowProgressCoroutine;
import app.tv.listeners.ProgressFragment;
import app.tv.listeners.ViewModelActionRunner;
import app.tv.listeners.ShowButtonsCoroutine2;
import app.tv.listeners.SetupFragment;

import app.billing.ScreenBinding;

import app.billing.ui.MessageBoxResult;
import app.billing.ui.ResultType;

import app.presets.ui.RefreshJob;
import app.presets.ui.StartupTask;

import app.dialogs.ConfirmDialog;

import app.client.plugins.MultiHandler;

import com.valnono.adbappcontrol.tv.core.installer.AdbApkInstaller;
import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity;

import f3.n_2;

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

import t3.k;
import t3.z_2;

import z3.D_2;
import z3.t_2;
import z3.x_2;

public final class RouteAction implements s3.b_2 {
    public final int kind;
    public final Object target;

    public RouteAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object i(Object obj) {
        ResultType resultType = ResultType.POSITIVE;
        n_2 unit = n_2.a;
        Object captured = this.target;
        switch (this.kind) {
            case 0:
                l2.c_2 ctx2 = (l2.c_2) obj;
                k.e(ctx2, "$this$post");
                boolean pageOpened = D_2.d;
                e2.f_2 response = ctx2.d;
                if (pageOpened) {
                    ProgressFragment prog2 = D_2.b;
                    if (prog2 == null) {
                        k.j("uploadingHandler");
                        throw null;
                    }
                    C_2.o(prog2.scope, null, new ShowProgressCoroutine(prog2, null), 3);
                    AdbApkInstaller.running = true;
                    ArrayList files = new ArrayList();
                    String str = (String) ((l2.g_2) captured).c.d;
                    // without multiple uploads only a single file is accepted; 0 means no limit
                    int maxFiles = !ScreenBinding.hasMultiple ? 1 : 0;
                    l2.c_2 call = (l2.c_2) response.c;
                    k.e(str, "toDirPath");
                    try {
                        HashMap uploaded = new HashMap();
                        call.c.g(uploaded);
                        if (maxFiles <= 0 || uploaded.size() <= maxFiles) {
                            for (Map.Entry entry : (Set<Map.Entry>) uploaded.entrySet()) {
                                List appFileInfo = (List) call.a.b.h_2.get(entry.getKey());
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
                                    q3.b_2.v(source, file);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    C_2.o(C_2.b(J_2.c), null, new UploadNotifier(files, null), 3);
                    response.H0("OK");
                } else {
                    response.H0("");
                }
                return unit;
            case 1:
                k.e(obj, "it");
                return ((w_2) captured).c();
            case 2:
                k.e((MessageBoxResult) obj, "it");
                ((s3.a_2) captured).c();
                return unit;
            case 3:
                if (((MessageBoxResult) obj).result != resultType) {
                    SetupFragment setupFragment = (SetupFragment) captured;
                    C_2.o(C_2.b(O4.n_2.a), null, new ShowButtonsCoroutine2(setupFragment, null), 3);
                    setupFragment.packageCheckCount = 1;
                } else {
                    SetupFragment fragment = (SetupFragment) captured;
                    MainActivity activity = fragment.mainActivity;
                    if (activity == null) {
                        k.j("mainActivityHost");
                        throw null;
                    }
                    activity.verifyAuth();
                }
                return unit;
            case 4:
                Boolean enabled = (Boolean) obj;
                int state = MainActivity.STATE_NONE;
                k.b(enabled);
                ((MainActivity) captured).setInputEnabled(enabled.booleanValue());
                return unit;
            case 5:
                MessageBoxResult result4 = (MessageBoxResult) obj;
                k.e(result4, "result");
                if (result4.result == resultType) {
                    Context context2 = (j.i_2) captured;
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
                k.e(result5, "it");
                if (result5.result == resultType) {
                    SettingsStore.putSetting("dpr", "yes");
                    ((ViewModelActionRunner) captured).c();
                }
                return unit;
            case 7:
                boolean confirmed = ((Boolean) obj).booleanValue();
                Object bList = captured;
                ConfirmDialog dialog = (ConfirmDialog) bList;
                if (confirmed) {
                    Object ctx = dialog.activity;
                    D_2.O((j.i_2) ctx, new StartupTask(dialog, 0));
                } else {
                    dialog.close();
                    MultiHandler handler = (MultiHandler) dialog.handler;
                    if (handler != null) {
                        C_2.o(C_2.b(O4.n_2.a), null, new RefreshJob(handler, null), 3);
                    }
                }
                return unit;
            case 8:
                MessageBoxResult result3 = (MessageBoxResult) obj;
                k.e(result3, "it");
                if (result3.result == resultType) {
                    ((StartupTask) captured).c();
                }
                return unit;
            case 9:
                String text = (String) obj;
                s3.b_2 pos = (s3.b_2) captured;
                pos.i(text);
                return unit;
            case 10:
                return obj == this.target ? "(this Collection)" : String.valueOf(obj);
            case 11:
                l2.g_2 ctx3 = (l2.g_2) obj;
                k.e(ctx3, "it");
                ((RouteHandler) captured).i(ctx3);
                return unit;
            default:
                z3.w_2 projection = (z3.w_2) obj;
                k.e(projection, "it");
                x_2 variance = projection.a;
                String typeText;
                if (variance == null) {
                    typeText = "*";
                } else {
                    t_2 type = projection.b;
                    z_2 typeRef;
                    if (type instanceof z_2) {
                        typeRef = (z_2) type;
                    } else {
                        typeRef = null;
                    }
                    if (typeRef == null || (typeText = typeRef.d(true)) == null) {
                        typeText = String.valueOf(type);
                    }
                    switch (variance.ordinal()) {
                        case 0:
                            break;
                        case 1:
                            typeText = "in " + typeText;
                            break;
                        case 2:
                            typeText = "out " + typeText;
                            break;
                        default:
                            throw new r_2(0);
                    }
                }
                return typeText;
        }
    }
}

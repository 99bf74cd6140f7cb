package web;

import app.client.plugins.ClientPluginInstaller;

import app.viewmodels.BillingViewModel;

import J4.C_2;
import J4.J_2;

import app.billing.ui.PollController;
import app.billing.ui.DialogButtons;
import app.billing.ui.MessageBoxResult;
import app.billing.ui.ResultType;

import app.appcontrol.FilterSelectedAppsCoroutine;
import app.appcontrol.AppListViewModel;
import app.appcontrol.ActionHandler;
import app.appcontrol.ShowInstallResultJob;
import app.appcontrol.ShowMessageJob;

import app.billing.ScreenBinding;

import app.presets.ui.SavePresetJob;

import app.tv.listeners.AppListActionHandler;

import app.dialogs.ConfirmDialog;

import app.install.InstallResult;

import app.util.StringCipher;

import android.content.Context;

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import com.google.android.gms.internal.play_billing.g1_2;

import f3.n_2;

import java.util.ArrayList;
import java.util.List;

import t3.j_2;
import t3.k;
import t3.u_2;

@SuppressWarnings({"rawtypes"})
public final class RouteRegistrar implements s3.b_2 {

    public RouteRegistrar(final Object target, final int n, final Object payload) {
        this.value = n;
        this.target = target;
        this.payload = payload;
    }

    public final int value;
    public final Object target;
    public final Object payload;

    @Override
    @SuppressWarnings("unchecked")
    public final Object i(final Object o) {
        switch (this.value) {
            case 0:
                m2.a_2 $this$routing = (m2.a_2) o;
                k.e($this$routing, "$this$routing");
                l2.g_2 server = $this$routing.a;
                l2.c_2 call = $this$routing.b;
                if (!server.f) {
                    int method = server.b.g;
                    j_2.d("getMethod(...)", method);
                    if (method == 1 && !k.a(server.g, "page")) {
                        k.e(call, "$this$staticFiles");
                        String staticPath = (String) call.a.c.e + call.b;
                        e2.f_2 response = call.d;
                        response.b1(staticPath);
                        String uri = server.b.f;
                        k.d(uri, "getUri(...)");
                        response.b1((String) server.c.e + uri);
                    }
                }
                ScreenBinding binding = (ScreenBinding) this.target;
                ServerSession ownerStateProxy = (ServerSession) binding.session;
                $this$routing.a("/" + (String) ownerStateProxy.basePath, new RouteHandler(binding, 1));
                $this$routing.a("/" + (String) ownerStateProxy.basePath + '/' + StringCipher.decode("aW5 zd GF sb A= ="), new RouteHandler(binding, 2));
                $this$routing.a("/" + (String) ownerStateProxy.basePath + '/' + StringCipher.decode("aW5 zd GF sb C9 zd WN jZ XN z"), new RouteHandler(binding, 3));
                String str = "/" + (String) ownerStateProxy.basePath + "/" + StringCipher.decode("dXB sb 2F k");
                $this$routing.c(str, new RouteAction(0, (l2.g_2) this.payload));
                $this$routing.a("/" + (String) ownerStateProxy.basePath + "/" + StringCipher.decode("Y29 uc 29 sZ Q= ="), new RouteHandler(binding, 4));
                $this$routing.c("/" + (String) ownerStateProxy.basePath + "/" + StringCipher.decode("Y29 uc 29 sZ Q= ="), new ClientPluginInstaller(binding));
                String testPath = "/" + StringCipher.decode("dGV zd A= =");
                if (!server.f) {
                    int method = server.b.g;
                    j_2.d("getMethod(...)", method);
                    if (method == 1 && $this$routing.b(testPath)) {
                        k.e(call, "$this$get");
                        e2.f_2 response = call.d;
                        response.H0("ok");
                    }
                }
                if (!server.f) {
                    int method = server.b.g;
                    j_2.d("getMethod(...)", method);
                    if (method == 1 && k.a(server.g, "page")) {
                        k.e(call, "$this$pageNotFound");
                        e2.f_2 response = call.d;
                        response.H0("<h1>" + "404 NOT FOUND" + "</h1><pre>Powered by Sample.Studio developer.</pre>");
                    }
                }
                return n_2.a;
            case 1:
                MessageBoxResult messageBoxResult = (MessageBoxResult) o;
                k.e(messageBoxResult, "it");
                ConfirmDialog confirmDialog = (ConfirmDialog) target;
                if (confirmDialog.getInput().text != null) {
                    AppListViewModel viewModel = ((AppListFragment) payload).viewModel;
                    if (viewModel == null) {
                        k.j("viewModel");
                        throw null;
                    }
                    String presetName = confirmDialog.getInput().text;
                    k.b(presetName);
                    ArrayList selectedApps = viewModel.getSelectedApps();
                    BillingViewModel contextHolder = viewModel.contextHolder;
                    AppListViewModel viewModel1 = (AppListViewModel) contextHolder.viewModel;
                    Context context = (Context) contextHolder.context;
                    ScreenBinding screenBinding = new ScreenBinding(context, viewModel1);
                    C_2.o(C_2.b(J_2.c), null, new SavePresetJob(selectedApps, presetName, screenBinding, null), 3);
                }
                return n_2.a;
            case 2:
                MessageBoxResult messageBoxResult2 = (MessageBoxResult) o;
                k.e(messageBoxResult2, "it");
                int result2 = messageBoxResult2.selectedIndex;
                if (result2 >= 0) {
                    ((AppListActionHandler) target).i(((List) payload).get(result2));
                }
                return n_2.a;
            case 3:
                MessageBoxResult messageBoxResult3 = (MessageBoxResult) o;
                k.e(messageBoxResult3, "it");
                s3.b_2 callback = (s3.b_2) target;
                ResultType resultType = messageBoxResult3.result;
                if (callback != null) {
                    callback.i(resultType);
                }
                if (resultType == ResultType.POSITIVE) {
                    ((AppListViewModel) payload).confirmed.i(Boolean.TRUE);
                }
                return n_2.a;
            case 4:
                String fileName = (String) o;
                k.e(fileName, "fileName");
                AppListViewModel viewModel2 = (AppListViewModel) target;
                viewModel2.retryCount++;
                C_2.o(C_2.b(O4.n_2.a), null, new ShowMessageJob((u_2) payload, viewModel2, fileName, null), 3);
                return n_2.a;
            case 5:
                List list = (List) o;
                AppListViewModel appListViewModel = (AppListViewModel) target;
                if (list == null) {
                    Context context2 = g1_2.a_3;
                    if (context2 == null) {
                        k.j("application");
                        throw null;
                    }
                    String string = context2.getString(2131951948);
                    k.d(string, "getString(...)");
                    Context context3 = g1_2.a_3;
                    if (context3 == null) {
                        k.j("application");
                        throw null;
                    }
                    String string2 = context3.getString(2131951949);
                    k.d(string2, "getString(...)");
                    new ConfirmDialog(string, string2, DialogButtons.Ok, new ActionHandler(appListViewModel, 1)).show();
                } else {
                    C_2.o(C_2.b(O4.n_2.a), null, new FilterSelectedAppsCoroutine(list, appListViewModel, (List) payload, null), 3);
                }
                return n_2.a;
            default:
                InstallResult installResult = (InstallResult) o;
                C_2.o(C_2.b(O4.n_2.a), null, new ShowInstallResultJob(installResult, (AppListViewModel) target, (PollController) payload, null), 3);
                return n_2.a;
        }
    }
}

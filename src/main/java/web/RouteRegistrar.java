package web;

import app.appcontrol.ViewModelContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.billing.ui.PollController;
import app.billing.ui.DialogButtons;
import app.billing.ui.MessageBoxResult;
import app.billing.ui.ResultType;

import app.appcontrol.FilterSelectedAppsCoroutineKt;
import app.appcontrol.AppListViewModel;
import app.appcontrol.ActionHandler;
import app.appcontrol.ShowInstallResultJobKt;
import app.appcontrol.ShowMessageJob;

import app.presets.ui.SavePresetJob;

import app.tv.listeners.AppListActionHandler;

import app.dialog.ConfirmDialog;

import app.install.InstallResult;

import app.util.StringCipher;

import android.content.Context;

import fi.iki.elonen.NanoHTTPD;

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import app.control.AppGlobals;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.valnono.adbappcontrol.tv.R;

@SuppressWarnings({"rawtypes"})
public final class RouteRegistrar implements Function1 {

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
    public final Object invoke(final Object o) {
        switch (this.value) {
            case 0:
                Routing $this$routing = (Routing) o;
                Intrinsics.checkNotNullParameter($this$routing, "$this$routing");
                WebServer server = $this$routing.server;
                WebCall call = $this$routing.call;
                if (!call.isHandled()) {
                    NanoHTTPD.Method method = call.session.getMethod();
                    if (method == NanoHTTPD.Method.GET && !Intrinsics.areEqual(call.requestType, "page")) {
                        Intrinsics.checkNotNullParameter(call, "$this$staticFiles");
                        String staticPath = (String) call.server.staticRoot + call.path;
                        WebResponse response = call.response;
                        response.respondFile(staticPath);
                        String uri = call.session.getUri();
                        Intrinsics.checkNotNullExpressionValue(uri, "getUri(...)");
                        response.respondFile((String) server.staticRoot + uri);
                    }
                }
                ViewModelContext binding = (ViewModelContext) this.target;
                ServerSession ownerStateProxy = (ServerSession) binding.session;
                $this$routing.get("/" + (String) ownerStateProxy.basePath, new RouteHandler(binding, 1));
                $this$routing.get("/" + (String) ownerStateProxy.basePath + '/' + StringCipher.decode("aW5 zd GF sb A= ="), new RouteHandler(binding, 2));
                $this$routing.get("/" + (String) ownerStateProxy.basePath + '/' + StringCipher.decode("aW5 zd GF sb C9 zd WN jZ XN z"), new RouteHandler(binding, 3));
                String str = "/" + (String) ownerStateProxy.basePath + "/" + StringCipher.decode("dXB sb 2F k");
                $this$routing.post(str, new RouteAction(0, (WebServer) this.payload));
                $this$routing.get("/" + (String) ownerStateProxy.basePath + "/" + StringCipher.decode("Y29 uc 29 sZ Q= ="), new RouteHandler(binding, 4));
                $this$routing.post("/" + (String) ownerStateProxy.basePath + "/" + StringCipher.decode("Y29 uc 29 sZ Q= ="), new ConsoleCommandHandler(binding));
                String testPath = "/" + StringCipher.decode("dGV zd A= =");
                if (!call.isHandled()) {
                    NanoHTTPD.Method method = call.session.getMethod();
                    if (method == NanoHTTPD.Method.GET && $this$routing.matches(testPath)) {
                        Intrinsics.checkNotNullParameter(call, "$this$get");
                        WebResponse response = call.response;
                        response.respondHtml("ok");
                    }
                }
                if (!call.isHandled()) {
                    NanoHTTPD.Method method = call.session.getMethod();
                    if (method == NanoHTTPD.Method.GET && Intrinsics.areEqual(call.requestType, "page")) {
                        Intrinsics.checkNotNullParameter(call, "$this$pageNotFound");
                        WebResponse response = call.response;
                        response.respondHtml("<h1>" + "404 NOT FOUND" + "</h1><pre>Powered by Sample.Studio developer.</pre>");
                    }
                }
                return Unit.INSTANCE;
            case 1:
                MessageBoxResult messageBoxResult = (MessageBoxResult) o;
                Intrinsics.checkNotNullParameter(messageBoxResult, "it");
                ConfirmDialog confirmDialog = (ConfirmDialog) target;
                if (confirmDialog.getInput().text != null) {
                    AppListViewModel viewModel = ((AppListFragment) payload).viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    String presetName = confirmDialog.getInput().text;
                    Intrinsics.checkNotNull(presetName);
                    ArrayList selectedApps = viewModel.getSelectedApps();
                    ViewModelContext contextHolder = viewModel.contextHolder;
                    AppListViewModel viewModel1 = (AppListViewModel) contextHolder.viewModel;
                    Context context = (Context) contextHolder.context;
                    ViewModelContext screenBinding = new ViewModelContext(context, viewModel1);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SavePresetJob(selectedApps, presetName, screenBinding, null));
                }
                return Unit.INSTANCE;
            case 2:
                MessageBoxResult messageBoxResult2 = (MessageBoxResult) o;
                Intrinsics.checkNotNullParameter(messageBoxResult2, "it");
                int result2 = messageBoxResult2.selectedIndex;
                if (result2 >= 0) {
                    ((AppListActionHandler) target).invoke(((List) payload).get(result2));
                }
                return Unit.INSTANCE;
            case 3:
                MessageBoxResult messageBoxResult3 = (MessageBoxResult) o;
                Intrinsics.checkNotNullParameter(messageBoxResult3, "it");
                Function1 callback = (Function1) target;
                ResultType resultType = messageBoxResult3.result;
                if (callback != null) {
                    callback.invoke(resultType);
                }
                if (resultType == ResultType.POSITIVE) {
                    ((AppListViewModel) payload).confirmed.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 4:
                String fileName = (String) o;
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                AppListViewModel viewModel2 = (AppListViewModel) target;
                viewModel2.retryCount++;
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowMessageJob((Ref.ObjectRef) payload, viewModel2, fileName, null));
                return Unit.INSTANCE;
            case 5:
                List list = (List) o;
                AppListViewModel appListViewModel = (AppListViewModel) target;
                if (list == null) {
                    Context context2 = AppGlobals.application;
                    if (context2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("application");
                        throw null;
                    }
                    String string = context2.getString(R.string.import_failed_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Context context3 = AppGlobals.application;
                    if (context3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("application");
                        throw null;
                    }
                    String string2 = context3.getString(R.string.import_failed_message);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    new ConfirmDialog(string, string2, DialogButtons.Ok, new ActionHandler(appListViewModel, 1)).show();
                } else {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> FilterSelectedAppsCoroutineKt.filterSelectedAppsCoroutine(appListViewModel, list, (List) payload, c));
                }
                return Unit.INSTANCE;
            default:
                InstallResult installResult = (InstallResult) o;
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ShowInstallResultJobKt.showInstallResultJob(installResult, (AppListViewModel) target, (PollController) payload, c));
                return Unit.INSTANCE;
        }
    }
}

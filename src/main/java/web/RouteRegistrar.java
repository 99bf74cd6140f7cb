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

    public RouteRegistrar(final Object target, final int kind, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0:
                Routing routing = (Routing) o;
                Intrinsics.checkNotNullParameter(routing, "$this$routing");
                WebServer server = routing.server;
                WebCall call = routing.call;
                if (!call.isHandled()) {
                    NanoHTTPD.Method method = call.session.getMethod();
                    if (method == NanoHTTPD.Method.GET && !Intrinsics.areEqual(call.requestType, "page")) {
                        Intrinsics.checkNotNullParameter(call, "$this$staticFiles");
                        String staticPath = call.server.staticRoot + call.path;
                        WebResponse response = call.response;
                        response.respondFile(staticPath);
                        String uri = call.session.getUri();
                        Intrinsics.checkNotNullExpressionValue(uri, "getUri(...)");
                        response.respondFile(server.staticRoot + uri);
                    }
                }
                ViewModelContext holder = (ViewModelContext) this.target;
                ServerSession session = holder.session;
                routing.get("/" + session.basePath, new RouteHandler(holder, 1));
                routing.get("/" + session.basePath + '/' + StringCipher.decode("aW5 zd GF sb A= ="), new RouteHandler(holder, 2));
                routing.get("/" + session.basePath + '/' + StringCipher.decode("aW5 zd GF sb C9 zd WN jZ XN z"), new RouteHandler(holder, 3));
                String uploadPath = "/" + session.basePath + "/" + StringCipher.decode("dXB sb 2F k");
                routing.post(uploadPath, new RouteAction(0, (WebServer) this.payload));
                routing.get("/" + session.basePath + "/" + StringCipher.decode("Y29 uc 29 sZ Q= ="), new RouteHandler(holder, 4));
                routing.post("/" + session.basePath + "/" + StringCipher.decode("Y29 uc 29 sZ Q= ="), new ConsoleCommandHandler(holder));
                String testPath = "/" + StringCipher.decode("dGV zd A= =");
                if (!call.isHandled()) {
                    NanoHTTPD.Method method = call.session.getMethod();
                    if (method == NanoHTTPD.Method.GET && routing.matches(testPath)) {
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
                    AppListViewModel holderViewModel = contextHolder.viewModel;
                    Context context = contextHolder.context;
                    ViewModelContext presetContext = new ViewModelContext(context, holderViewModel);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SavePresetJob(selectedApps, presetName, presetContext, null));
                }
                return Unit.INSTANCE;
            case 2:
                MessageBoxResult choice = (MessageBoxResult) o;
                Intrinsics.checkNotNullParameter(choice, "it");
                int index = choice.selectedIndex;
                if (index >= 0) {
                    ((AppListActionHandler) target).invoke(((List) payload).get(index));
                }
                return Unit.INSTANCE;
            case 3:
                MessageBoxResult answer = (MessageBoxResult) o;
                Intrinsics.checkNotNullParameter(answer, "it");
                Function1 callback = (Function1) target;
                ResultType resultType = answer.result;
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
                AppListViewModel installViewModel = (AppListViewModel) target;
                installViewModel.retryCount++;
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowMessageJob((Ref.ObjectRef) payload, installViewModel, fileName, null));
                return Unit.INSTANCE;
            case 5:
                List list = (List) o;
                AppListViewModel appListViewModel = (AppListViewModel) target;
                if (list == null) {
                    Context titleContext = AppGlobals.application;
                    if (titleContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("application");
                        throw null;
                    }
                    String title = titleContext.getString(R.string.import_failed_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    Context messageContext = AppGlobals.application;
                    if (messageContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("application");
                        throw null;
                    }
                    String message = messageContext.getString(R.string.import_failed_message);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    new ConfirmDialog(title, message, DialogButtons.Ok, new ActionHandler(appListViewModel, 1)).show();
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

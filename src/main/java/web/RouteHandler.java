package web;

import app.appcontrol.ViewModelContext;

import app.logs.LogEntry;

import app.logs.LogStore;

import app.tv.listeners.CodeDisplayFragment;
import app.tv.listeners.StoragePermissionRequest;

import app.util.StringCipher;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.text.TextUtils;

import com.valnono.adbappcontrol.tv.core.installer.AdbApkInstaller;
import app.control.AppGlobals;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.session.SessionState;
import app.tv.listeners.ProgressFragment;
import com.valnono.adbappcontrol.tv.R;

public final class RouteHandler implements Function1 {
    public final int kind;
    public final ViewModelContext owner;

    public RouteHandler(ViewModelContext owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                WebServer server = (WebServer) arg;
                Intrinsics.checkNotNullParameter(server, "$this$embeddedServer");
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServerStartJob(new RouteRegistrar(this.owner, 0, server), server, null));
                return Unit.INSTANCE;
            case 1:
                WebCall call = (WebCall) arg;
                Intrinsics.checkNotNullParameter(call, "$this$get");
                if (!SessionState.codeHandled) {
                    SessionState.codeHandled = true;
                    CodeDisplayFragment codeDisplayFragment = SessionState.codeFragment;
                    if (codeDisplayFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("serverStatusHandler");
                        throw null;
                    }
                    StoragePermissionRequest storagePermissionRequest = codeDisplayFragment.callback;
                    if (storagePermissionRequest == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("continueToUploadFragment");
                        throw null;
                    }
                    storagePermissionRequest.invoke();
                }
                WebResponse response = call.response;
                ViewModelContext holder = this.owner;
                String path = StringCipher.decode("aHR tb C9 pb mR le C5 od G1 s");
                PageRenderer renderer = holder.pageRenderer;
                response.respondHtml(renderer.renderPage(path, null));
                return Unit.INSTANCE;
            case 2:
                WebCall pageCall = (WebCall) arg;
                Intrinsics.checkNotNullParameter(pageCall, "$this$get");
                WebResponse pageResponse = pageCall.response;
                PageRenderer pageRenderer = this.owner.pageRenderer;
                if (AdbApkInstaller.running) {
                    Context context = AppGlobals.application;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("application");
                        throw null;
                    }
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    String runningMessage = applicationContext.getString(R.string.web_install_running);
                    Intrinsics.checkNotNullExpressionValue(runningMessage, "getString(...)");
                    String errorPath = StringCipher.decode("aHR tb C9 1c Gx vY WQ tc 3V jY 2V zc y5 od G1 s");
                    Map map = MapsKt.mapOf(new Pair<>("error", runningMessage));
                    PageVariables variables = new PageVariables();
                    variables.values.putAll(map);
                    pageResponse.respondHtml(pageRenderer.renderPage(errorPath, variables));
                } else {
                    // After an earlier upload its progress screen has closed; the page opened
                    // again opens a new one, as the first opening did.
                    ProgressFragment shown = SessionState.progressFragment;
                    if (SessionState.codeHandled && shown != null && !shown.isAdded()) {
                        SessionState.codeFragment.callback.invoke();
                    }
                    boolean hasMultiple = ViewModelContext.hasMultiple;
                    String promo = "";
                    String multiple = hasMultiple ? "multiple=\"\"" : "";
                    if (!hasMultiple) {
                        Context application = AppGlobals.application;
                        if (application == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("application");
                            throw null;
                        }

                        Context appContext = application.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                        promo = "<a class=\"text-center\" href=\"https://app-site.example/?go=tv\" target=\"_blank\">" + appContext.getString(R.string.web_promo_link) + "</a>";
                    }

                    String uploadPath = StringCipher.decode("aHR tb C9 1c Gx vY WQ ua HR tb A= =");
                    Map uploadMap = MapsKt.mapOf(new Pair<>("multiple", multiple), new Pair<>("promo", promo));
                    PageVariables uploadVariables = new PageVariables();
                    uploadVariables.values.putAll(uploadMap);
                    pageResponse.respondHtml(pageRenderer.renderPage(uploadPath, uploadVariables));
                }
                return Unit.INSTANCE;
            case 3:
                WebCall errorCall = (WebCall) arg;
                Intrinsics.checkNotNullParameter(errorCall, "$this$get");
                WebResponse errorResponse = errorCall.response;
                ViewModelContext errorHolder = this.owner;
                String errorPath = StringCipher.decode("aHR tb C9 1c Gx vY WQ tc 3V jY 2V zc y5 od G1 s");
                Map errorMap = MapsKt.mapOf(new Pair<>("error", ""));
                PageVariables errorVariables = new PageVariables();
                errorVariables.values.putAll(errorMap);
                PageRenderer errorRenderer = errorHolder.pageRenderer;
                errorResponse.respondHtml(errorRenderer.renderPage(errorPath, errorVariables));
                return Unit.INSTANCE;
            default:
                WebCall consoleCall = (WebCall) arg;
                Intrinsics.checkNotNullParameter(consoleCall, "$this$get");
                ViewModelContext consoleHolder = this.owner;
                String consolePath = StringCipher.decode("aHR tb C9 jb 25 zb 2x lL mh 0b Ww =");
                Pair msgPair = new Pair<>("msg", "");
                // commands shown in the history drop-down
                StringBuilder historyOptions = new StringBuilder();
                ArrayList historyEntries = new ArrayList<>();
                for (Object item : LogStore.entries) {
                    if (((LogEntry) item).showInHistory) {
                        historyEntries.add(item);
                    }
                }
                ArrayList commandTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(historyEntries, 10));
                for (LogEntry entry : (ArrayList<LogEntry>) historyEntries) {
                    commandTexts.add(entry.command);
                }
                int size = commandTexts.size();
                for (int i = 0; i < size; i++) {
                    String command = TextUtils.htmlEncode(String.valueOf(commandTexts.get(i)));
                    historyOptions.append("<option value=\"" + command + "\">" + command + "</option>");
                    historyOptions.append('\n');
                }
                String optionsHtml = historyOptions.toString();
                Intrinsics.checkNotNullExpressionValue(optionsHtml, "toString(...)");
                Pair historyPair = new Pair<>("cmd_history", optionsHtml);
                // every command that produced output, followed by that output
                StringBuilder outputHtml = new StringBuilder();
                for (LogEntry entry : LogStore.entries) {
                    String output = entry.output;
                    if (output != null) {
                        String command = entry.command;
                        Intrinsics.checkNotNullParameter(command, "command");
                        outputHtml.append("<div style=\"font-family: monospace; margin-bottom: 20px; white-space: pre;\"><span style=\"color: blue; font-weight: bold;\">"
                                + TextUtils.htmlEncode(command) + "</span><br><span style=\"font-weight: normal;\">" + TextUtils.htmlEncode(output) + "</span></div>");
                        outputHtml.append('\n');
                    }
                }
                String outputText = outputHtml.toString();
                Intrinsics.checkNotNullExpressionValue(outputText, "toString(...)");
                Pair outputPair = new Pair<>("console_output_history", outputText);
                Context application = AppGlobals.application;
                if (application == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("application");
                    throw null;
                }
                Pair[] pairs = new Pair[4];
                pairs[0] = msgPair;
                pairs[1] = historyPair;
                pairs[2] = outputPair;
                Context appContext = application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                String historyTitle = appContext.getString(R.string.web_command_history);
                pairs[3] = new Pair<>("console_command_history", historyTitle);
                Map consoleMap = MapsKt.mapOf(pairs);
                PageVariables consoleVariables = new PageVariables();
                consoleVariables.values.putAll(consoleMap);
                PageRenderer consoleRenderer = consoleHolder.pageRenderer;
                consoleCall.response.respondHtml(consoleRenderer.renderPage(consolePath, consoleVariables));
                return Unit.INSTANCE;
        }
    }

}

package web;

import app.appinfo.AppListHost;

import app.billing.ScreenBinding;

import app.console.LogEntry;

import app.history.CommandHistory;

import app.tv.listeners.CodeDisplayFragment;
import app.tv.listeners.StoragePermissionRequest;

import app.util.StringCipher;

import F.i_2;

import J4.C_2;
import J4.J_2;

import android.content.Context;
import android.text.TextUtils;

import com.valnono.adbappcontrol.tv.core.installer.AdbApkInstaller;
import com.google.android.gms.internal.play_billing.g1_2;

import f3.n_2;

import g3.l;
import g3.v_2;

import java.util.ArrayList;
import java.util.Map;

import t3.k;

import z3.D_2;

public final class RouteHandler implements s3.b_2 {
    public final int kind;
    public final ScreenBinding owner;

    public RouteHandler(ScreenBinding owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                l2.g_2 server = (l2.g_2) obj;
                k.e(server, "$this$embeddedServer");
                C_2.o(C_2.b(J_2.c), null, new l2.e_2(new RouteRegistrar(this.owner, 0, server), server, null), 3);
                return n_2.a;
            case 1:
                l2.c_2 call = (l2.c_2) obj;
                k.e(call, "$this$get");
                if (!D_2.d) {
                    D_2.d = true;
                    CodeDisplayFragment codeDisplayFragment = D_2.c;
                    if (codeDisplayFragment == null) {
                        k.j("serverStatusHandler");
                        throw null;
                    }
                    StoragePermissionRequest storagePermissionRequest = codeDisplayFragment.callback;
                    if (storagePermissionRequest == null) {
                        k.j("continueToUploadFragment");
                        throw null;
                    }
                    storagePermissionRequest.c();
                }
                e2.f_2 response = call.d;
                ScreenBinding screenBinding = this.owner;
                String path = StringCipher.decode("aHR tb C9 pb mR le C5 od G1 s");
                AppListHost controller = (AppListHost) screenBinding.host;
                response.H0(controller.renderPage(path, null));
                return n_2.a;
            case 2:
                l2.c_2 call2 = (l2.c_2) obj;
                k.e(call2, "$this$get");
                e2.f_2 response2 = call2.d;
                AppListHost appListHost = (AppListHost) this.owner.host;
                if (AdbApkInstaller.running) {
                    Context context = g1_2.a_3;
                    if (context == null) {
                        k.j("application");
                        throw null;
                    }
                    Context applicationContext = context.getApplicationContext();
                    k.d(applicationContext, "getApplicationContext(...)");
                    String string = applicationContext.getString(2131951680);
                    k.d(string, "getString(...)");
                    String path2 = StringCipher.decode("aHR tb C9 1c Gx vY WQ tc 3V jY 2V zc y5 od G1 s");
                    Map map = v_2.D(new f3.g_2("error", string));
                    n2.a_2 variables = new n2.a_2();
                    variables.a.putAll(map);
                    response2.H0(appListHost.renderPage(path2, variables));
                } else {
                    boolean hasMultiple = ScreenBinding.hasMultiple;
                    String promo = "";
                    String multiple = hasMultiple ? "multiple=\"\"" : "";
                    if (!hasMultiple) {
                        Context context2 = g1_2.a_3;
                        if (context2 == null) {
                            k.j("application");
                            throw null;
                        }

                        Context appContext = context2.getApplicationContext();
                        k.d(appContext, "getApplicationContext(...)");
                        promo = i_2.t("<a class=\"text-center\" href=\"https://app-site.example/?go=tv\" target=\"_blank\">", appContext.getString(2131951798), "</a>");
                    }

                    String path3 = StringCipher.decode("aHR tb C9 1c Gx vY WQ ua HR tb A= =");
                    Map map2 = v_2.E(new f3.g_2("multiple", multiple), new f3.g_2("promo", promo));
                    n2.a_2 variables2 = new n2.a_2();
                    variables2.a.putAll(map2);
                    response2.H0(appListHost.renderPage(path3, variables2));
                }
                return n_2.a;
            case 3:
                l2.c_2 call3 = (l2.c_2) obj;
                k.e(call3, "$this$get");
                e2.f_2 response3 = call3.d;
                ScreenBinding screenBinding2 = this.owner;
                String path4 = StringCipher.decode("aHR tb C9 1c Gx vY WQ tc 3V jY 2V zc y5 od G1 s");
                Map map3 = v_2.D(new f3.g_2("error", ""));
                n2.a_2 variables3 = new n2.a_2();
                variables3.a.putAll(map3);
                AppListHost controller2 = (AppListHost) screenBinding2.host;
                response3.H0(controller2.renderPage(path4, variables3));
                return n_2.a;
            default:
                l2.c_2 call4 = (l2.c_2) obj;
                k.e(call4, "$this$get");
                ScreenBinding screenBinding3 = this.owner;
                String path5 = StringCipher.decode("aHR tb C9 jb 25 zb 2x lL mh 0b Ww =");
                f3.g_2 msgPair = new f3.g_2("msg", "");
                // commands shown in the history drop-down
                StringBuilder historyOptions = new StringBuilder();
                ArrayList historyEntries = new ArrayList<>();
                for (Object item : CommandHistory.entries) {
                    if (((LogEntry) item).showInHistory) {
                        historyEntries.add(item);
                    }
                }
                ArrayList commandTexts = new ArrayList<>(l.K(historyEntries));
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
                k.d(optionsHtml, "toString(...)");
                f3.g_2 historyPair = new f3.g_2("cmd_history", optionsHtml);
                // every command that produced output, followed by that output
                StringBuilder outputHtml = new StringBuilder();
                for (LogEntry entry : (ArrayList<LogEntry>) CommandHistory.entries) {
                    String output = entry.output;
                    if (output != null) {
                        String command = entry.command;
                        k.e(command, "command");
                        outputHtml.append("<div style=\"font-family: monospace; margin-bottom: 20px; white-space: pre;\"><span style=\"color: blue; font-weight: bold;\">"
                                + TextUtils.htmlEncode(command) + "</span><br><span style=\"font-weight: normal;\">" + TextUtils.htmlEncode(output) + "</span></div>");
                        outputHtml.append('\n');
                    }
                }
                String outputText = outputHtml.toString();
                k.d(outputText, "toString(...)");
                f3.g_2 outputPair = new f3.g_2("console_output_history", outputText);
                Context context3 = g1_2.a_3;
                if (context3 == null) {
                    k.j("application");
                    throw null;
                }
                f3.g_2[] pairs = new f3.g_2[4];
                pairs[0] = msgPair;
                pairs[1] = historyPair;
                pairs[2] = outputPair;
                Context applicationContext3 = context3.getApplicationContext();
                k.d(applicationContext3, "getApplicationContext(...)");
                String historyTitle = applicationContext3.getString(2131951724);
                pairs[3] = new f3.g_2("console_command_history", historyTitle);
                Map map4 = v_2.E(pairs);
                n2.a_2 variables4 = new n2.a_2();
                variables4.a.putAll(map4);
                AppListHost controller3 = (AppListHost) screenBinding3.host;
                call4.d.H0(controller3.renderPage(path5, variables4));
                return n_2.a;
        }
    }

}

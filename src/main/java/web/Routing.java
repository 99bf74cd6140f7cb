package web;

import fi.iki.elonen.NanoHTTPD;

import kotlin.jvm.functions.Function1;

/**
 * The routes of the upload server, evaluated for one request: the first route that matches the
 * request answers it through the request's {@link WebCall}.
 */
public final class Routing {
    public final WebServer server;
    public final WebCall call;

    public Routing(WebServer server, WebCall call) {
        this.server = server;
        this.call = call;
    }

    /** Runs handler with the call for a GET of path not answered yet. */
    public void get(String path, Function1 handler) {
        if (!call.isHandled() && call.isMethod(NanoHTTPD.Method.GET) && matches(path)) {
            handler.invoke(call);
        }
    }

    /** Runs handler with the call for a POST to path not answered yet. */
    public void post(String path, Function1 handler) {
        if (!call.isHandled() && call.isMethod(NanoHTTPD.Method.POST) && matches(path)) {
            handler.invoke(call);
        }
    }

    /** Whether the request is for path; a trailing slash does not count. */
    public boolean matches(String path) {
        if (call.session == null) {
            return false;
        }
        String uri = call.session.getUri();
        while (uri.length() > 1 && uri.endsWith("/")) {
            uri = uri.substring(0, uri.length() - 1);
        }
        return uri.equals(path);
    }
}

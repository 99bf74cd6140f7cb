package web;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.util.Map;

/**
 * One request to the upload server and the answer being built for it.
 */
public final class WebCall {
    public final WebServer server;
    /** The request; null for a call made outside a request. */
    public final NanoHTTPD.IHTTPSession session;
    /** The request path below the session's base path ("/assets/style.css" for
     * "/guid/assets/style.css"); other paths as they are. */
    public final String path;
    /** "page" for a path whose last segment has no file extension, else "file". */
    public final String requestType;
    public final WebResponse response;
    /** Whether the request body has been read. */
    public boolean bodyRead;

    public WebCall(WebServer server) {
        this(server, null);
    }

    public WebCall(WebServer server, NanoHTTPD.IHTTPSession session) {
        this.server = server;
        this.session = session;
        String uri = session != null ? session.getUri() : "/";
        String base = "/" + server.basePath;
        if (uri.equals(base)) {
            this.path = "/";
        } else if (uri.startsWith(base + "/")) {
            this.path = uri.substring(base.length());
        } else {
            this.path = uri;
        }
        String lastSegment = uri.substring(uri.lastIndexOf('/') + 1);
        this.requestType = lastSegment.indexOf('.') > 0 ? "file" : "page";
        this.response = new WebResponse(this);
    }

    /** Whether the request used this method. */
    public boolean isMethod(NanoHTTPD.Method method) {
        return session != null && session.getMethod() == method;
    }

    /** Reads the request body: form fields into the parameters, uploaded files into files. */
    public void parseBody(Map<String, String> files) throws IOException, NanoHTTPD.ResponseException {
        bodyRead = true;
        session.parseBody(files);
    }

    /** Whether an answer has been set. */
    public boolean isHandled() {
        return response.result != null;
    }
}

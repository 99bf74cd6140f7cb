package web;

import android.content.res.AssetManager;

import fi.iki.elonen.NanoHTTPD;

import kotlin.jvm.functions.Function1;

/**
 * The upload server a phone opens on the local network: NanoHTTPD on the port the uploader
 * settings name. Every request goes through {@link #routing} (RouteRegistrar kind 0) with a
 * {@link Routing} of this server and the request's {@link WebCall}; a request no route answers
 * gets "404".
 */
public final class WebServer extends NanoHTTPD {
    /** The upload session's path segment (its guid); the pages live below it. */
    public final String basePath;
    /** Where uploaded APK files are written before they are installed. */
    public final String uploadDir;
    /** The asset folder static files (style sheets, scripts, icons) are served from. */
    public final String staticRoot;
    public final AssetManager assets;
    /** Set by ServerStartJob before the server starts. */
    public volatile Function1 routing;

    public WebServer(int port, String basePath, String uploadDir, String staticRoot, AssetManager assets) {
        super(port);
        this.basePath = basePath;
        this.uploadDir = uploadDir;
        this.staticRoot = staticRoot;
        this.assets = assets;
    }

    @Override
    public Response serve(IHTTPSession session) {
        WebCall call = new WebCall(this, session);
        Function1 routes = this.routing;
        try {
            if (routes != null) {
                routes.invoke(new Routing(this, call));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Response error = newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, "500 Internal Server Error");
            error.closeConnection(true);
            return error;
        }
        Response response = call.response.result;
        if (response == null) {
            response = newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "404 Not Found");
        }
        if (!call.bodyRead && (session.getMethod() == Method.POST || session.getMethod() == Method.PUT)) {
            // An unread body would be taken for the next request on the same connection
            response.closeConnection(true);
        }
        return response;
    }
}

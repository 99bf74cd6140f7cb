package web;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.io.InputStream;

/**
 * The answer to a {@link WebCall}: a page of text, or a static file from the app's assets.
 */
public final class WebResponse {
    public final WebCall call;
    /** The answer; null until one is set. */
    public NanoHTTPD.Response result;

    public WebResponse(WebCall call) {
        this.call = call;
    }

    /** Answers with the text as an HTML page. */
    public void respondHtml(String text) {
        this.result = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/html; charset=utf-8", text);
    }

    /**
     * Answers with the asset at path when there is one and no answer is set yet; returns whether
     * it did.
     */
    public boolean respondFile(String path) {
        if (this.result != null || path.contains("..")) {
            return false;
        }
        String assetPath = path;
        while (assetPath.startsWith("/")) {
            assetPath = assetPath.substring(1);
        }
        try {
            InputStream stream = call.server.assets.open(assetPath);
            this.result = NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, NanoHTTPD.getMimeTypeForFile(assetPath), stream);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

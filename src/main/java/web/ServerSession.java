package web;

/**
 * One run of the upload server: the base path its pages live under (the guid of the uploader
 * settings) and the server, while it runs.
 */
public final class ServerSession {
    public final String basePath;
    public WebServer server;

    public ServerSession(String basePath) {
        this.basePath = basePath;
    }

    /** Stops the server, if it runs. */
    public void stop() {
        WebServer running = this.server;
        this.server = null;
        if (running != null) {
            running.stop();
        }
    }
}

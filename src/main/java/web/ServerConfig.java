package web;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ServerConfig {
    public final WebServer server;
    public final String guid;
    public final WebCall call;
    public final List passthroughPaths;

    public ServerConfig(WebServer server, String guid) {
        Intrinsics.checkNotNullParameter(guid, "guid");
        this.server = server;
        this.guid = guid;
        this.call = new WebCall(server);
        this.passthroughPaths = CollectionsKt.listOf(new String[]{"/assets/", "/script/", "/favicon.ico", guid});
    }
}

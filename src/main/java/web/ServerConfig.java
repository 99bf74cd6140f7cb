package web;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ServerConfig {
    public final l2.g_2 server;
    public final String guid;
    public final l2.c_2 call;
    public final List passthroughPaths;

    public ServerConfig(l2.g_2 server, String guid) {
        Intrinsics.checkNotNullParameter(guid, "guid");
        this.server = server;
        this.guid = guid;
        this.call = new l2.c_2(server);
        this.passthroughPaths = CollectionsKt.listOf(new String[]{"/assets/", "/script/", "/favicon.ico", guid});
    }
}

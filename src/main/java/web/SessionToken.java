package web;

import kotlin.jvm.internal.Intrinsics;

public final class SessionToken {
    public final String guid;

    public SessionToken(String guid) {
        Intrinsics.checkNotNullParameter(guid, "guid");
        this.guid = guid;
    }
}

package web;

import t3.k;

public final class SessionToken {
    public final String guid;

    public SessionToken(String guid) {
        k.e(guid, "guid");
        this.guid = guid;
    }
}

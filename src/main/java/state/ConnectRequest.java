package state;

import events.ConnectMode;

/** A connect asked for: automatic (server id 0) or to one server. */
public final class ConnectRequest {
    public final ConnectMode mode;
    /**
     * 0 in automatic mode, where ConnectTask ignores it.
     */
    public final int sid;

    public ConnectRequest(ConnectMode mode, int sid) {
        this.mode = mode;
        this.sid = sid;
    }
}

package state;

import io.tools.models.api.Server;

import java.util.ArrayList;

/** The current session: its server, start time and byte counters, and who follows its traffic. */
public final class SessionHolder {
    public final ArrayList<TrafficListener> listeners = new ArrayList<>();
    public Server server;
    public long startTime;
    /**
     * Hold the last counts reported, and reset to 0 on each connect.
     */
    public long bytesIn;
    public long bytesOut;
}

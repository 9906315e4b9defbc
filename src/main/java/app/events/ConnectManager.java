package app.events;

import java.util.ArrayList;
import java.util.List;

import events.AnimationCallback;
import events.ConnectMode;

import io.tools.models.api.Limits;

import server.ServerData;

/** The connection channel: a connect asked for a category and server reaches every listener. */
public final class ConnectManager extends Channel<AnimationCallback> {
    /**
     * The same list as items, under a third name.
     */
    public final ArrayList<AnimationCallback> animationCallbacks = items;

    // Switched off, it holds events back only while a connect is in progress: once that connect
    // has ended (connected, failed, stopped), the next one goes through again.
    @Override
    public List<AnimationCallback> active() {
        ServerData data = ServerData.instance;
        // For example, when disabled with no connect running, listeners still get the event.
        return data == null || !data.state.active ? new ArrayList<>(items) : super.active();
    }

    public void connect(int catId, int sid, ConnectMode mode, Limits limits) {
        // Iterates a copy, so a callback may unsubscribe while it is being called.
        for (AnimationCallback callback : active()) {
            callback.onConnect(catId, sid, mode);
        }
    }
}

package app.events;

import java.util.ArrayList;

import events.AnimationCallback;
import events.ConnectMode;

import io.tools.models.api.Limits;

/** The connection channel: a connect asked for a category and server reaches every listener. */
public final class ConnectManager extends Channel<AnimationCallback> {
    public final ArrayList<AnimationCallback> animationCallbacks = items;

    public void connect(int catId, int sid, ConnectMode mode, Limits limits) {
        for (AnimationCallback callback : active()) {
            callback.onConnect(catId, sid, mode);
        }
    }
}

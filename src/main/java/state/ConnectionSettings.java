package state;

import app.core.AppState;

import events.ConnectMode;

import io.tools.models.api.Server;
import io.tools.models.api.SessionServerItem;
import io.tools.models.api.TargetModel;

/** The connection the user chose: its mode, category and server, and the session's server once connected. */
public final class ConnectionSettings {
    public final int categoryId;
    public final Server server;
    public final ConnectMode mode;
    // The chosen category's country code; null in automatic mode or for a category without one.
    public final String countryCode;
    public SessionServerItem currentSession;

    public ConnectionSettings(int categoryId, Server server, ConnectMode mode) {
        this.categoryId = categoryId;
        this.server = server;
        this.mode = mode;
        String code = null;
        if (mode != ConnectMode.auto) {
            // When several targets share the category, the last match's code wins.
            for (TargetModel target : AppState.targets) {
                if (target.getCatId() == categoryId) {
                    code = target.getCode();
                }
            }
        }
        // Fixed at construction, so later changes to the targets do not update it.
        this.countryCode = code;
    }
}

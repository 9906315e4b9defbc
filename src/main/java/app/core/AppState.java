package app.core;

import io.tools.models.api.Server;
import io.tools.models.api.TargetModel;

import java.util.ArrayList;
import java.util.List;

/** The lists the backend gave at start-up: the categories and all their servers. */
public final class AppState {
    public static List<TargetModel> targets = new ArrayList<>();
    public static List<Server> servers = new ArrayList<>();
}

package app.core;

import events.ConnectMode;

import io.tools.models.api.Server;
import io.tools.models.api.TargetModel;

import java.util.ArrayList;
import java.util.List;

import state.ConnectionSettings;

/**
 * The lists the backend gave at start-up (the categories and all their servers), the connection
 * the user chose, and the servers unlocked by a rewarded ad.
 */
public final class AppState {
    /**
     * Static lists with no synchronization, shared by every screen.
     */
    public static List<TargetModel> targets = new ArrayList<>();
    public static List<Server> servers = new ArrayList<>();
    /**
     * Starts in auto mode with 0 and null until the user picks a connection.
     */
    public static ConnectionSettings connection = new ConnectionSettings(0, null, ConnectMode.auto);
    public static ArrayList<Integer> rewardedIds = new ArrayList<>();
    public static ArrayList<Integer> recentServerIds = new ArrayList<>();
    public static ArrayList entries = new ArrayList();
}

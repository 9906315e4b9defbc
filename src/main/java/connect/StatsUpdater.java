/*
 * Pushes a connection state to the connect screen: updateStatus hands the state's enum name to the
 * timer callback and then has it refresh its labels. Neither boolean argument is read.
 */
package connect;

import app.connect.ConnectionState;
import app.connect.TimerCallback;

import ui.AppCompatActivityRef;

/** Shows the VPN's status on the connect screen. */
public final class StatsUpdater {
    public final TimerCallback timer;
    public final AppCompatActivityRef activity;

    public StatsUpdater(TimerCallback timer, AppCompatActivityRef activity) {
        this.timer = timer;
        this.activity = activity;
    }

    public void updateStatus(ConnectionState status, boolean z, boolean notify) {
        timer.showStatus(status.name());
        timer.refreshLabels();
    }
}

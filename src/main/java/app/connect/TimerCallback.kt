package app.connect

import android.widget.TextView
import utils.AppUtils

/** The connect screen's session display: the timer text, the status text and the traffic counters. */
abstract class TimerCallback {
    @JvmField
    var timerView: TextView? = null

    abstract fun refreshLabels()

    abstract fun showStatus(status: String?)

    abstract fun onTick(bytesIn: Long, bytesOut: Long)

    // Clears the timer and the counters.
    fun reset() {
        // The text is set on the UI thread, while onTick runs on the caller's thread.
        AppUtils.runOnUiThread { timerView?.text = "00:00:00" }
        // Zero traffic resets the counters along with the timer.
        onTick(0L, 0L)
    }

    fun updateTraffic(bytesIn: Long, bytesOut: Long) {
        onTick(bytesIn, bytesOut)
    }
}

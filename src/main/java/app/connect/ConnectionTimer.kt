/*
 * Drives the connect screen's labels from the connection process. As a TimerCallback it receives
 * status text, traffic ticks and requests to refresh the title, and it posts each change to the UI
 * thread before touching the binding. It owns the ServerHeaderHolder whose colours and views
 * ConnectStateUpdater animates, and it sets the inherited timerView that the updater shows and
 * hides. Construction also starts the pulse view's bob and registers a StateChangeListener that
 * wraps this instance.
 */
package app.connect

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.core.AppState
import server.ServerData
import events.AdController
import app.events.BackPressRegistry
import events.ConnectMode
import databinding.ConnectBinding
import images.ImageLoader
import io.tools.models.api.Server
import io.tools.next.R
import ui.AppCompatActivityRef
import utils.AppUtils

class ConnectionTimer(
    @JvmField val context: Context,
    activity: AppCompatActivityRef,
    @JvmField val binding: ConnectBinding,
    layout: ConstraintLayout
): TimerCallback() {

    /**
     * Shared with ConnectStateUpdater, which reads and writes its disconnectColor to chain one
     * colour fade onto the next.
     */
    var tintController = ServerHeaderHolder(activity, layout)

    init {
        // Looked up in the passed layout. The updater reaches it only through a null-safe call.
        timerView = layout.findViewById(R.id.timer)

        // Endless up-and-down bob of the pulse view
        val pulseAnim = TranslateAnimation(0f, 0f, 0f, 4f).apply {
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            duration = 1000
        }

        binding.pulseView.startAnimation(pulseAnim)

        // The listener wraps this timer and is registered against the activity's lifecycle and the
        // shared back-press dispatcher.
        AdController.register(
            BackPressRegistry.dispatcher,
            activity.lifecycle,
            StateChangeListener(this),
            2
        )
    }

     @SuppressLint("SetTextI18n")
     override fun refreshLabels() {
        // Builds the title on the UI thread from AppState.connection.
        AppUtils.runOnUiThread {
            with(AppState.connection) {
                ServerData.instance.let {
                    val serverData = it?.details
                    var sessionHolder = serverData?.session

                    // The server name is used only when ServerData.instance, its details and its
                    // session are all present. Otherwise serverTitle falls back to its
                    // placeholder.
                    val server = if(it != null && serverData != null && sessionHolder != null)
                                     sessionHolder.server
                                 else null

                    // Auto mode shows the world icon. A set country code instead looks up the
                    // target whose catId equals the connection's categoryId. With neither, the
                    // title and icon keep their previous values.
                    if(mode == ConnectMode.auto) {
                        binding.titleText.text = "Auto | ${serverTitle(server)}"
                        binding.locationIcon.setImageResource(R.drawable.ic_world)
                    } else if(countryCode != null) {
                        // The icon load below casts context to Activity, so this branch needs the
                        // timer built with an Activity context.
                        var country = AppState.targets.find{ t -> t.catId == AppState.connection.categoryId }
                        binding.titleText.text = "${country?.title} | ${serverTitle(server)}"
                        // No icon is loaded while no target matches the saved category id.
                        if (country != null) ImageLoader.load(context as Activity, country, binding.locationIcon)
                    }
                }
            }
        }
    }

    override fun showStatus(status: String?) {
        // A null status leaves the text view empty.
        AppUtils.runOnUiThread {
            binding.statusTxt.text = status
        }
    }

    override fun onTick(bytesIn: Long, bytesOut: Long) {
        // The byte counts go to TrafficStatsUpdate, which runs on the UI thread.
        // ConnectStateUpdater sends 0 and 0 to zero them.
        AppUtils.runOnUiThread(TrafficStatsUpdate(this, bytesIn, bytesOut))
    }
}

// The server's name, or what stands for it before a session has one; the category kind (not a
// country) does not change it.
private fun serverTitle(server: Server?): String? = if (server != null) server.name else "Best server"

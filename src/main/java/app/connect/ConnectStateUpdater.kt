/*
 * Applies one ConnectionState to the connect screen when invoked, so it can be posted as a plain
 * () -> Unit callback. It first fades the header tint held by the timer's tintController from the
 * colour last stored in disconnectColor toward the colour for the state. It then stores that
 * target, so the next run starts where this one ends. Last, it sets the visibility, images and
 * pulse of the connect button views in the timer's binding, choosing the branch by the state's
 * ordinal.
 */
package app.connect

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.content.ContextCompat
import io.tools.next.R
import utils.AppUtils

/**
 * The timer supplies the binding, the timer view and the tint holder, and state selects every
 * branch below.
 */
class ConnectStateUpdater(private val timer: ConnectionTimer, private val state: ConnectionState, flag: Boolean) : () -> Unit {
    override fun invoke() {
        val headControl = timer.tintController
        val acConnectBinding = timer.binding
        // Ready, Disconnected and Connecting all fade the header back to the disconnect colour
        // over 250 ms, with DisconnectColorListener painting each frame.
        if (state in arrayOf(ConnectionState.Ready, ConnectionState.Disconnected, ConnectionState.Connecting)) {
            val animation = ValueAnimator.ofArgb(headControl.disconnectColor, ContextCompat.getColor(headControl.activity, R.color.disconnect_color))
            animation.duration = 250L
            animation.interpolator = AccelerateDecelerateInterpolator()
            animation.start()
            animation.addUpdateListener(DisconnectColorListener(headControl))
            // The target is stored right after the fade starts, so a later state change animates
            // from this colour and not from a colour partway through the fade.
            headControl.disconnectColor = ContextCompat.getColor(headControl.activity, R.color.disconnect_color)
        }
        // Fade the header tint to the colour of the connected or failed state
        when (state.ordinal) {
            // Ordinal 2 fades to the connect colour with the same 250 ms ease, and
            // StatusColorListener applies each frame to the header items and the map.
            2 -> {
                val color = ContextCompat.getColor(headControl.activity, R.color.connect_color)
                val valueAnimator = ValueAnimator.ofArgb(headControl.disconnectColor, color)
                valueAnimator.duration = 250L
                valueAnimator.interpolator = AccelerateDecelerateInterpolator()
                valueAnimator.addUpdateListener(StatusColorListener(headControl))
                valueAnimator.start()
                headControl.disconnectColor = color
            }

            // Ordinal 3 runs the same fade toward the failed colour.
            3 -> {
                val color2 = ContextCompat.getColor(headControl.activity, R.color.failed_color)
                val valueAnimator2 = ValueAnimator.ofArgb(headControl.disconnectColor, color2)
                valueAnimator2.duration = 250L
                valueAnimator2.interpolator = AccelerateDecelerateInterpolator()
                valueAnimator2.addUpdateListener(StatusColorListener(headControl))
                valueAnimator2.start()
                headControl.disconnectColor = color2
            }
        }
        // Pulse for the failed button: it grows by 3% about its own centre and shrinks back, 400
        // ms each way, forever. Pivot type 1 is relative to self and 0.5 is the middle. Only the
        // ordinal 3 branch starts it.
        val scaleAnimation = ScaleAnimation(1.0f, 1.03f, 1.0f, 1.03f, 1, 0.5f, 1, 0.5f).apply {
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            duration = 400
        }
        // Any state other than Connected hides the front frame, timer and counters and shows the
        // status text. It also sends a zero tick, so the traffic counters read 0 in and 0 out.
        if (state != ConnectionState.Connected) {
            acConnectBinding.connectBtnFrontFrame.visibility = View.INVISIBLE
            timer.timerView?.visibility = View.INVISIBLE
            acConnectBinding.countersParent.visibility = View.INVISIBLE
            acConnectBinding.statusTxt.visibility = View.VISIBLE
            timer.onTick(0L, 0L)
        }
        // Every state except Ready and Disconnected passes the switch to fadeIn.
        if (!listOf(ConnectionState.Ready, ConnectionState.Disconnected).contains(state)) {
            AppUtils.fadeIn(acConnectBinding.connectBtnSwitch)
        }
        // Every branch returns, so nothing runs after the chosen one, and ordinals outside 0 to 4
        // change no button views here.
        when (state.ordinal) {
            // Ordinals 0 and 4 show only the switch. Clearing the failed button's animation stops
            // any pulse that an earlier ordinal 3 run started.
            0, 4 -> {
                acConnectBinding.connectBtnLoading.visibility = View.INVISIBLE
                acConnectBinding.connectBtnPause.visibility = View.INVISIBLE
                acConnectBinding.connectBtnSwitch.visibility = View.VISIBLE
                AppUtils.fadeIn(acConnectBinding.connectBtnFailed)
                AppUtils.fadeIn(acConnectBinding.connectBtnFailed)
                acConnectBinding.connectBtnFailed.clearAnimation()
                return
            }
            // Ordinal 1 shows the loading and pause views and also stops the failed-button pulse.
            1 -> {
                acConnectBinding.connectBtnLoading.visibility = View.VISIBLE
                acConnectBinding.connectBtnPause.visibility = View.VISIBLE
                AppUtils.fadeIn(acConnectBinding.connectBtnFailed)
                AppUtils.fadeIn(acConnectBinding.connectBtnFailed)
                acConnectBinding.connectBtnFailed.clearAnimation()
                return
            }
            // Ordinal 2 shows the green front frame, the counters and the timer view. It keeps
            // pause visible and loading hidden, and stops the pulse.
            2 -> {
                acConnectBinding.connectBtnFrontFrame.setImageResource(R.drawable.fal_cnbtn_green_front)
                acConnectBinding.connectBtnFrontFrame.visibility = View.VISIBLE
                acConnectBinding.countersParent.visibility = View.VISIBLE
                timer.timerView?.visibility = View.VISIBLE
                AppUtils.fadeIn((acConnectBinding.connectBtnSwitch))
                acConnectBinding.connectBtnLoading.visibility = View.INVISIBLE
                acConnectBinding.connectBtnPause.visibility = View.VISIBLE
                AppUtils.fadeIn(acConnectBinding.connectBtnFailed)
                acConnectBinding.connectBtnFailed.clearAnimation()
                return
            }
            // Ordinal 3 shows the red front frame, hides loading and pause, and starts the endless
            // pulse on the failed button.
            3 -> {
                acConnectBinding.connectBtnFrontFrame.setImageResource(R.drawable.cnbtn_red_front)
                acConnectBinding.connectBtnFrontFrame.visibility = View.VISIBLE
                AppUtils.fadeIn(acConnectBinding.connectBtnSwitch)
                acConnectBinding.connectBtnLoading.visibility = View.INVISIBLE
                acConnectBinding.connectBtnPause.visibility = View.INVISIBLE
                acConnectBinding.connectBtnFailed.startAnimation(scaleAnimation)
                acConnectBinding.connectBtnFailed.visibility = View.VISIBLE
                return
            }
            else -> {
                return
            }
        }
    }
}

/*
 * Copies each animated ARGB value onto the header held by a ServerHeaderHolder. The value becomes
 * the background tint of every view in items and the image tint of the map view under root.
 * ConnectStateUpdater attaches it to the fade back to the disconnect colour.
 */
package app.connect

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import io.tools.next.R
import androidx.core.widget.ImageViewCompat

class DisconnectColorListener(private val controller: ServerHeaderHolder):
                                       ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {

        controller.items.map {
            val image = it
            val animatedValue = animator.getAnimatedValue()
            image.setBackgroundTintList(
                ColorStateList.valueOf(animatedValue as Int)
            )
        }

        // The not-null assertion throws if root has no view with the map id.
        ImageViewCompat.setImageTintList(controller.root.findViewById(R.id.map)!!,
              ColorStateList.valueOf(animator.getAnimatedValue() as Int))
    }
}

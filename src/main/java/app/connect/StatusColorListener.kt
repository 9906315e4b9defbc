package app.connect

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import io.tools.next.R
import q0.h_2

/**
 * Tints the header items and the map view on each frame of the connected or failed colour fade.
 */
class StatusColorListener(private val controller: ServerHeaderHolder):
                          ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        controller.items.map {

            val image = it
            // Holds because the animator is built with ofArgb, which yields an Int colour on every
            // frame.
            val animatedValue = animation.getAnimatedValue()
            image.setBackgroundTintList(
                ColorStateList.valueOf(animatedValue as Int)
            )
        }

        h_2.a(controller.root.findViewById(R.id.map),
             ColorStateList.valueOf(animation.getAnimatedValue() as Int))
    }

}

/*
 * On each frame of the fades to the connect and failed colours, applies the animated ARGB value as
 * the background tint of each view in items and as the image tint of the map view under root.
 */
package app.connect

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import io.tools.next.R
import androidx.core.widget.ImageViewCompat

class StatusColorListener(private val controller: ServerHeaderHolder):
                          ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        controller.items.map {

            val image = it
            val animatedValue = animation.getAnimatedValue()
            image.setBackgroundTintList(
                ColorStateList.valueOf(animatedValue as Int)
            )
        }

        // The map view must exist under root, or the not-null assertion throws.
        ImageViewCompat.setImageTintList(controller.root.findViewById(R.id.map)!!,
             ColorStateList.valueOf(animation.getAnimatedValue() as Int))
    }

}

package app.popup

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Moves the level of the view's background (a ClipDrawable fills up with it) from fromLevel to
 * toLevel over the animation's duration.
 */
class BackgroundLevelAnimation : Animation() {
    @JvmField
    var view: View? = null
    @JvmField
    var fromLevel: Int = 0
    @JvmField
    var toLevel: Int = 0

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        val level = (fromLevel + (toLevel - fromLevel) * interpolatedTime).toInt()
        view?.background?.level = level
    }
}

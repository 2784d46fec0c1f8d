package app.explore.ui

import android.view.View
import android.widget.ImageView

/**
 * Helper class to hide an ImageView
 */
class HideViewAction(val imageView: ImageView) : () -> Unit {
    /**
     * GONE, not INVISIBLE, so the image also gives up its layout space.
     */
    override fun invoke() {
        imageView.visibility = View.GONE
    }
}

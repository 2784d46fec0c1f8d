package app.explore.ui

import android.widget.ImageView
import androidx.core.view.isVisible

/**
 * Runs when the featured image fails to load, and hides the image.
 */
class FeaturedImageListener(private val imageView: ImageView) : () -> Unit {
    override fun invoke() {
        imageView.isVisible = false
    }
}

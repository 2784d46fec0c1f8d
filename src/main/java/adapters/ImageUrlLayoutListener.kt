/*
 * Waits for an ImageView's first layout change, then unregisters itself and clears the tag where
 * loadImageOrDefer stored it. Only then does it load the URL through MessageAdapter.loadImage,
 * which reads the view's width.
 */
package adapters

import android.view.View
import android.widget.ImageView

class ImageUrlLayoutListener(
    val imageView: ImageView,
    val url: String,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        imageView.removeOnLayoutChangeListener(this)
        imageView.tag = null
        MessageAdapter.loadImage(imageView, url)
    }
}

/*
 * Defers the brand-icon load from MessageAdapter.onBindViewHolder. On the first layout change it
 * unregisters itself and loads adapter.iconUrl at the now-measured width and height, with the
 * default message icon as both placeholder and error image.
 */
package adapters

import android.view.View

import com.google.android.material.imageview.ShapeableImageView

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage

class MessageImageLayoutListener(
    val imageView: ShapeableImageView,
    val adapter: MessageAdapter,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        val placeholder = R.drawable.pic_message_icon_default
        imageView.loadImage(
            imageView.context,
            adapter.iconUrl,
            "both",
            placeholder,
            placeholder,
            imageView.width,
            imageView.height,
        )
    }
}

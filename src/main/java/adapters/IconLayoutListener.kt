/*
 * Defers loading a channel icon until its view has been laid out, so loadImage receives real width
 * and height instead of zero. ChannelListAdapter attaches it when the icon has no usable size yet.
 */
package adapters

import android.content.Context
import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage
import galdenia.mtel.loyalty.model.message_center.MessageChannelItem

class IconLayoutListener(
    val image: ShapeableImageView,
    val context: Context,
    val item: MessageChannelItem
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so that later layout passes do not load the same image again.
        view.removeOnLayoutChangeListener(this)
        image.loadImage(
            context,
            item.icon,
            "both",
            placeHolderResId = R.drawable.ic_message_default,
            width = image.width,
            height = image.height
        )
    }
}

/*
 * Loads a store detail's commodity image into an image view when run, with no placeholder.
 * StoreDetailAdapter posts it to the view, so the width and height are read when it runs rather
 * than at bind time.
 */
package adapters

import android.widget.ImageView
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage
import galdenia.mtel.loyalty.model.store.StoreOpenDetailInfo

class ImageLoadRunnable(
    private val imageView: ImageView,
    private val detailInfo: StoreOpenDetailInfo
): Runnable {
    override fun run() {
        imageView.loadImage(
            imageView.context,
            detailInfo.commodityImage,
            "both",
            null,
            null,
            imageView.width,
            imageView.height,
            false
        )
    }
}

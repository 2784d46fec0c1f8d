package adapters

import android.widget.ImageView
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_list_v3.CommodityListInfo
import kotlin.jvm.internal.Ref

/**
 * Width, height and commodity are read when run() executes, not when the task is built.
 * The image is sized to the view at that time.
 */
class ImageLoadTask(
    val imageView: ImageView,
    val holder: CommodityListAdapter,
    val commodity: CommodityListInfo
) : Runnable {
    override fun run() {
        val context = holder.context
        imageView.loadImage(
            context,
            commodity.image_url,
            "both",
            width = imageView.width,
            height = imageView.height,
            circleCrop = false
        )
    }
}

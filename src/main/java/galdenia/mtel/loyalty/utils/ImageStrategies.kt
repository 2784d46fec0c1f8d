package galdenia.mtel.loyalty.utils

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

object ImageStrategies {
    // Images loaded with a different transition are scaled down to fit inside the view.
    @JvmField
    val fitDownsample: DownsampleStrategy = DownsampleStrategy.FIT_CENTER
}

/*
 * Turns a resizable image model into a sized URL and hands the actual loading to a wrapped
 * GlideUrl loader. buildLoadData builds the URL from the model's url and imgBaseOn plus the
 * requested width and height, wraps it in a GlideUrl with default headers and returns whatever
 * load data the delegate builds for it.
 */
package app.model.loader

import android.text.TextUtils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.ModelLoader
import galdenia.mtel.loyalty.fragment.tab_bar.explore.buildImageUrl
import galdenia.mtel.loyalty.utils.ResizableImageUrl
import java.io.InputStream
import java.util.Collections

abstract class ResolvedUrlModelLoader<Model>(
        val delegate: ModelLoader<GlideUrl, InputStream>
) : ModelLoader<Model, InputStream> {

    final override fun buildLoadData(model: Model & Any, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        // The cast is unchecked against Model, so a model that is not a ResizableImageUrl throws
        // ClassCastException here.
        val image = model as ResizableImageUrl
        val imageUrl = image.url.buildImageUrl(image.imgBaseOn, width, height)

        // TextUtils.isEmpty is true for both null and an empty string, and returning null tells
        // Glide this loader cannot load the model.
        if (TextUtils.isEmpty(imageUrl)) return null

        val url = GlideUrl(imageUrl, Headers.DEFAULT)
        // No backup URLs are supplied, so the delegate's load data is returned as is.
        val backups: List<String> = Collections.emptyList()
        // A null result from the delegate passes straight through because the apply block is
        // skipped.
        return delegate.buildLoadData(url, width, height, options)?.apply {
            if (backups.isNotEmpty()) {
                val backupHeaderGlideUrls = ArrayList<com.bumptech.glide.load.Key>(backups.size).apply {
                    for (backup in backups) {
                        add(GlideUrl(backup))
                    }
                }
                return ModelLoader.LoadData(sourceKey, backupHeaderGlideUrls, fetcher)
            }
        }
    }
}

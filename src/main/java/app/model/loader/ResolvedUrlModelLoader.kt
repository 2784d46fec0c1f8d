package app.model.loader

import android.text.TextUtils
import c8.h_2
import c8.i_2
import c8.p_2
import galdenia.mtel.loyalty.fragment.tab_bar.explore.buildImageUrl
import galdenia.mtel.loyalty.utils.ResizableImageUrl
import w7.d_2
import java.io.InputStream
import java.util.Collections

abstract class ResolvedUrlModelLoader<Model>(
        val delegate: p_2<h_2, InputStream>
) : p_2<Model, InputStream> {

    final override fun a(model: Model, width: Int, height: Int, options: d_2): p_2.a_2<InputStream>? {
        // Every Model must be a ResizableImageUrl. Any other type throws ClassCastException here,
        // even though the class is generic.
        val image = model as ResizableImageUrl
        val imageUrl = image.url.buildImageUrl(image.imgBaseOn, width, height)

        // An empty built URL returns null, so the delegate is never asked to load an empty
        // address.
        if (TextUtils.isEmpty(imageUrl)) return null

        val url = h_2(imageUrl, i_2.a)
        // No backup URLs are supplied, so the delegate's load data is returned as is.
        val backups: List<String> = Collections.emptyList()
        return delegate.a(url, width, height, options)?.apply {
            if (backups.isNotEmpty()) {
                val backupHeaderGlideUrls = ArrayList<h_2>(backups.size).apply {
                    for (backup in backups) {
                        add(h_2(backup))
                    }
                }
                return p_2.a_2(a, backupHeaderGlideUrls, c)
            }
        }
    }
}

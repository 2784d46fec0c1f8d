/*
 * Lets Glide load ResizableImageUrl models as input streams. Glide's registry calls Factory.build,
 * which wraps the registry's GlideUrl-to-InputStream loader. The inherited ResolvedUrlModelLoader
 * logic then does the fetching.
 */
package galdenia.mtel.loyalty.utils

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import app.model.loader.ResolvedUrlModelLoader
import java.io.InputStream

/**
 * Glide loader for ResizableImageUrl models. It hands ResolvedUrlModelLoader the GlideUrl-to-InputStream loader that
 * the registry supplies.
 */
class ResizableImageUrlLoader(concreteLoader: ModelLoader<GlideUrl, InputStream>) :
    ResolvedUrlModelLoader<ResizableImageUrl>(
        concreteLoader
    ) {
    /**
     * Accepts every model, so Glide never passes over a ResizableImageUrl for another loader.
     */
    override fun handles(model: ResizableImageUrl) = true

    class Factory : ModelLoaderFactory<ResizableImageUrl, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ResizableImageUrl, InputStream> =
            ResizableImageUrlLoader(multiFactory.build(GlideUrl::class.java, InputStream::class.java))

        // 無需釋放資源
        override fun teardown() = Unit
    }
}

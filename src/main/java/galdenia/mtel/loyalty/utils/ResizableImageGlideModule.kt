package galdenia.mtel.loyalty.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import java.io.InputStream

/**
 * Registers ResizableImageUrlLoader with Glide (declared in the manifest), so a ResizableImageUrl
 * can be loaded at the size of its target view.
 */
@Suppress("DEPRECATION")
class ResizableImageGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.prepend(ResizableImageUrl::class.java, InputStream::class.java, ResizableImageUrlLoader.Factory())
    }
}

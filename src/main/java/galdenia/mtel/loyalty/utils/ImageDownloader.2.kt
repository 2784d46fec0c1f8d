/*
 * Loads remote images through Glide on the IO dispatcher and turns any load failure into null
 * instead of an exception. Decoded bitmaps are kept in one process-wide memory cache keyed by URL.
 * Campaign images are downloaded to a file on disk, and a URL can also be mapped to a fixed-length
 * hex MD5 file name.
 */
package galdenia.mtel.loyalty.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import com.bumptech.glide.Glide
import galdenia.mtel.loyalty.model.niq_barcode.Campaign
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageDownloader {

    private val bitmapCache =
        object : LruCache<String, Bitmap>(((Runtime.getRuntime().maxMemory()) / 1024).toInt() / 8) {
            override fun sizeOf(key: String, bitmap: Bitmap): Int {
                return bitmap.byteCount / 1024
            }
        }

    /**
     * MD5 幫助產生檔名
     */
    fun cacheFileName(url: String): String {
        val digest = MessageDigest.getInstance("MD5")
        val bytes = digest.digest(url.toByteArray(Charsets.UTF_8))
        val number = BigInteger(1, bytes)
        // BigInteger drops leading zero digits, so padStart brings the hex string back to exactly
        // 32 characters.
        return number.toString(16).padStart(32, '0') + ".jpg"
    }


    suspend fun loadImageUrlToBitmap(context: Context, src: String?): Bitmap? =
        src?.takeIf { it.isNotEmpty() }?.let { url ->
            bitmapCache[url] ?: withContext(Dispatchers.IO) {
                runCatching {
                    // submit().get() blocks until Glide finishes, which is why it runs inside the
                    // IO context. Only a successful result is put in the cache.
                    Glide.with(context).asBitmap().load(url).submit().get()
                }.getOrNull()?.also { bitmapCache.put(url, it) }
            }
        }

    private suspend fun loadImageUrlToFile(context: Context, src: String): File? =
        withContext(Dispatchers.IO) {
            runCatching {
                Glide.with(context).downloadOnly().load(src).submit().get()
            }.getOrNull()
        }


    suspend fun loadCampaign(context: Context, campaign: Campaign): Campaign? =
        loadImageUrlToFile(context, campaign.imageUrl.orEmpty())?.let { campaign.copy(imageFile = it) }

}

/*
 * A Glide bitmap transformation that scales an image uniformly until it fills the target size.
 * Wide images are anchored to the left edge and cropped on the right; others are centred
 * vertically. The result is drawn into a bitmap taken from Glide's pool. Because this is a
 * singleton object with a fixed ID, equals and hashCode, every use shares one cache key.
 */
package galdenia.mtel.loyalty.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

object StartCropTransformation : BitmapTransformation() {

    private val ID_BYTES = "galdenia.mtel.loyalty.utils.StartCropTransformation".toByteArray(Key.CHARSET)
    private val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // An exact size match returns the input itself and takes no bitmap from the pool.
        if (toTransform.width == outWidth && toTransform.height == outHeight) {
            return toTransform
        }

        val sx: Float
        val dy: Float
        // 較寬的圖以高度縮放（從左側裁切），否則以寬度縮放並垂直置中
        if (toTransform.width * outHeight > outWidth * toTransform.height) {
            sx = outHeight / toTransform.height.toFloat()
            dy = 0f
        } else {
            sx = outWidth / toTransform.width.toFloat()
            // For a 100x200 source into 100x100, sx = 1 and dy = (100 - 200) * 0.5 = -50, so the
            // image moves up and its middle shows.
            dy = (outHeight - toTransform.height * sx) * 0.5f // 真實的 center vertical
        }


        val m = Matrix()
        m.setScale(sx, sx)
        // Adding 0.5 and truncating snaps the vertical offset to a whole pixel.
        m.postTranslate(0f, (dy + 0.5f).toInt().toFloat())


        val result: Bitmap =
            pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
        result.setHasAlpha(toTransform.hasAlpha())
        result.apply {
            val canvas = Canvas(this).apply {
                drawBitmap(toTransform, m, paint)
                // Detaching the canvas leaves the result bitmap free to be returned.
                setBitmap(null)
            }
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        return other is StartCropTransformation
    }

    /**
     * A fixed hash code matches equals, which treats every StartCropTransformation as the same.
     */
    override fun hashCode(): Int = -1379976493
}

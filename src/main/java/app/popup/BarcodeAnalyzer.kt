package app.popup

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.widget.ImageView
import androidx.camera.core.internal.utils.ImageUtil
import androidx.camera.view.PreviewView
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.more.AvatarPickerCallback
import w.s0_2

/**
 * Looks for barcodes in camera frames, limited to the area covered by roiImageView.
 */
class BarcodeAnalyzer(
    private val previewView: PreviewView,
    private val roiImageView: ImageView,
    val resultHandler: (BarcodeAnalyzerResult) -> Unit
) : w.t_2.a_2 {

    // Barcode format bit flags for the scanner options
    private val scanner = fh.c_2.a(
        fh.b_2(
            intArrayOf(32, 64, 1024).fold(1) { formats, format -> formats or format },
            false
        )
    )

    override fun a(imageProxy: s0_2) {
        // Frames in any other format are closed at once and not analyzed.
        if (imageProxy.b.format != ImageFormat.YUV_420_888) {
            imageProxy.close()
            return
        }

        val rawBitmap = ImageUtil.a(imageProxy)

        val rotation = imageProxy.e.d().toFloat()

        val matrix = Matrix().apply {
            postRotate(rotation)
        }

        // The bitmap is rotated upright so barcode boxes line up with the preview's orientation.
        val bitmap = Bitmap.createBitmap(
            rawBitmap,
            0, 0, rawBitmap.width, rawBitmap.height,
            matrix,
            true
        )
        rawBitmap.recycle()

        // Converts upright bitmap pixels to preview pixels. For example, a 1080-wide preview over
        // a 720-wide bitmap gives 1.5.
        val scaleX = previewView.width.toFloat() / bitmap.width
        val scaleY = previewView.height.toFloat() / bitmap.height

        val roiRect = Rect().also { roiImageView.getGlobalVisibleRect(it) }
        val previewRect = Rect().also { previewView.getGlobalVisibleRect(it) }

        // The region becomes relative to the preview and grows 12dp on each side, so codes near
        // its edge still count.
        roiRect.offset(-previewRect.left, -previewRect.top)
        roiRect.inset((-12).dpToPx, (-12).dpToPx)

        /* Start barcode analysis */

        val inputImage = kh.a_2.a(bitmap, 0)
        // Rotation 0 is passed because the bitmap is already upright.
        val result = scanner.k(inputImage)

        val followUpTask = result.q(
            g4.a_2(scanner, inputImage.c, inputImage.d)
        )
        val executor = cd.j_2.a

        followUpTask.e(executor, cd.f_2(
            BarcodeResultHandler(
                scaleX = scaleX,
                scaleY = scaleY,
                previewRect = roiRect,
                analyzer = this,
                bitmap = bitmap
            )::invoke)
        )
        followUpTask.d(executor, kotlin.sequences.g_2())
        followUpTask.b(AvatarPickerCallback(imageProxy))
    }

    companion object {
        @JvmStatic
        fun isValidEan(code: String): Boolean {
            if (code.isEmpty()) return false
            val digits = code.dropLast(1).trim()
            // Weight 3 falls on the digit next to the check digit, then alternates with 1
            val sum = digits.mapIndexed { index, char ->
                (char - '0') * if ((digits.length - 1 - index) % 2 == 0) 3 else 1
            }.sum()
            // For example, "96385074": the weighted sum of 9638507 is 86, so the check digit is 4,
            // which matches the last digit.
            val checkDigit = (10 - sum % 10) % 10
            return checkDigit == (code.last() - '0')
        }
    }
}

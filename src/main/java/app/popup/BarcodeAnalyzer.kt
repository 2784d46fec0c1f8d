/*
 * Finds barcodes in CameraX frames that lie inside an on-screen target area. Each YUV frame
 * becomes an upright bitmap, the preview view's size over the bitmap's size gives the scale
 * factors, and the target view's rect is moved into preview coordinates. ML Kit scans the bitmap,
 * and a BarcodeResultHandler on the main thread filters what it finds. An ImageProxyCloser closes
 * the frame once the scan completes, because CameraX delivers no next frame to the analyzer until
 * the current one is closed.
 */
package app.popup

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.widget.ImageView
import androidx.camera.view.PreviewView
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

class BarcodeAnalyzer(
    private val previewView: PreviewView,
    private val roiImageView: ImageView,
    val resultHandler: (BarcodeAnalyzerResult) -> Unit
) : ImageAnalysis.Analyzer {

    // Barcode format bit flags for the scanner options
    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(
            intArrayOf(32, 64, 1024).fold(1) { formats, format -> formats or format }
        ).build()
    )

    override fun analyze(imageProxy: ImageProxy) {
        // Frames in any other format are closed at once and skipped, so the stream keeps moving.
        if (imageProxy.format != ImageFormat.YUV_420_888) {
            imageProxy.close()
            return
        }

        val rawBitmap = imageProxy.toBitmap()

        val rotation = imageProxy.imageInfo.rotationDegrees.toFloat()

        val matrix = Matrix().apply {
            postRotate(rotation)
        }

        // Rotating by rotationDegrees makes the bitmap upright. At 90 or 270 degrees width and
        // height swap, so a 640x480 frame becomes 480x640.
        val bitmap = Bitmap.createBitmap(
            rawBitmap,
            0, 0, rawBitmap.width, rawBitmap.height,
            matrix,
            true
        )
        rawBitmap.recycle()

        // Maps upright-bitmap pixels to preview pixels. A 1080-wide view over a 480-wide bitmap
        // gives scaleX 2.25, so a box edge at x 100 lands at 225.
        val scaleX = previewView.width.toFloat() / bitmap.width
        val scaleY = previewView.height.toFloat() / bitmap.height

        val roiRect = Rect().also { roiImageView.getGlobalVisibleRect(it) }
        val previewRect = Rect().also { previewView.getGlobalVisibleRect(it) }

        // Puts the target rect in the preview's own coordinates. A target at global (100, 400)
        // over a preview at (0, 200) becomes (100, 200). The negative inset below then widens it
        // on every side.
        roiRect.offset(-previewRect.left, -previewRect.top)
        roiRect.inset((-12).dpToPx(), (-12).dpToPx())

        /* Start barcode analysis */

        val inputImage = InputImage.fromBitmap(bitmap, 0)
        // Rotation 0 is passed because the bitmap is already upright. The boxes that come back
        // therefore share the coordinates that scaleX and scaleY were taken from.
        val result = scanner.process(inputImage)

        val followUpTask = result
        val executor = TaskExecutors.MAIN_THREAD

        followUpTask.addOnSuccessListener(executor, OnSuccessListener(
            BarcodeResultHandler(
                scaleX = scaleX,
                scaleY = scaleY,
                previewRect = roiRect,
                analyzer = this,
                bitmap = bitmap
            )::invoke)
        )
        followUpTask.addOnFailureListener(executor, OnFailureListener { e -> e.printStackTrace() })
        followUpTask.addOnCompleteListener(ImageProxyCloser(imageProxy))
    }

    companion object {
        /**
         * Treats the last character as a modulo-10 check digit over the rest. For 96385074 the sum
         * is 9*3 + 6 + 3*3 + 8 + 5*3 + 0 + 7*3 = 86, so the expected digit is (10 - 6) % 10 = 4,
         * which matches. Empty input is rejected, while a lone "0" passes with a sum of 0.
         */
        @JvmStatic
        fun isValidEan(code: String): Boolean {
            if (code.isEmpty()) return false
            val digits = code.dropLast(1).trim()
            // Weight 3 falls on the digit next to the check digit, then alternates with 1
            val sum = digits.mapIndexed { index, char ->
                (char - '0') * if ((digits.length - 1 - index) % 2 == 0) 3 else 1
            }.sum()
            val checkDigit = (10 - sum % 10) % 10
            return checkDigit == (code.last() - '0')
        }
    }
}

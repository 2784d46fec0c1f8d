/*
 * Runs ML Kit on CameraX frames and reports the first barcode of format 256 along with an outline
 * graphic for it. For each frame, the overlay is told the image size in upright orientation, and
 * the camera Image is scanned with its rotation. On the main thread a match clears the overlay and
 * goes to resultHandler with its text. The frame is closed when the scan completes, or at once if
 * it is not YUV or has no Image.
 */
package app.popup

import android.annotation.SuppressLint
import android.graphics.ImageFormat
import galdenia.mtel.loyalty.widgets.barcodescanner.BarcodeOutlineGraphic
import galdenia.mtel.loyalty.widgets.barcodescanner.GraphicOverlay
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class QrCodeAnalyzer(
    private val graphicOverlay: GraphicOverlay,
    private val resultHandler: (String, BarcodeOutlineGraphic) -> Unit
) : ImageAnalysis.Analyzer {

    // Barcode format bit flags for the scanner options
    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(
            intArrayOf(4096).fold(256) { formats, format -> formats or format }
        ).enableAllPotentialBarcodes().build()
    )

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy

        val (width, height) = imageProxy.width to imageProxy.height
        val info = imageProxy.imageInfo

        if (mediaImage.format != ImageFormat.YUV_420_888) {
            imageProxy.close()
            return
        }

        val image = mediaImage.image
        val rotationDegrees = info.rotationDegrees
        // At 90 or 270 degrees the sides swap, so a 640x480 frame is reported to the overlay as
        // 480x640.
        if (rotationDegrees == 0 || rotationDegrees == 180) {
            graphicOverlay.setImageSourceInfo(
                /* imageWidth = */ width,
                /* imageHeight = */ height,
                /* isFlipped = */ false
            )
        } else {
            graphicOverlay.setImageSourceInfo(
                /* imageWidth = */ height,
                /* imageHeight = */ width,
                /* isFlipped = */ false
            )
        }

        // The elvis branch closes the frame only when image is null, since the let block ends with
        // a non-null Task.
        image?.let {
            val input = InputImage.fromMediaImage(it, info.rotationDegrees)

            val followUpTask = scanner.process(input)
            val executor = TaskExecutors.MAIN_THREAD

            // Barcodes of other formats, including 4096, which the options also request, are
            // passed over. With no match the overlay is not cleared and nothing is reported.
            followUpTask.addOnSuccessListener(executor, OnSuccessListener<List<Barcode>> { barcodes ->
                barcodes.firstNotNullOfOrNull { barcode ->
                    barcode.format.takeIf { it == 256 }
                        ?.let { barcode }
                }?.also {
                    graphicOverlay.clear()
                    // An empty rawValue is kept here, because the bytes are used only when
                    // rawValue is null. If both are null, the handler still receives an empty
                    // string.
                    val raw = (it.rawValue ?: it.rawBytes?.let { bytes ->
                        String(
                            bytes
                        )
                    } ?: "")
                    resultHandler(
                        raw,
                        BarcodeOutlineGraphic(
                            graphicOverlay,
                            it
                        )
                    )
                }
            })
            followUpTask.addOnFailureListener(executor, OnFailureListener { e -> e.printStackTrace() })
            followUpTask.addOnCompleteListener(ImageProxyCloser(imageProxy))
        } ?: imageProxy.close()
    }
}

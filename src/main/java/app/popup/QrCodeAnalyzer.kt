package app.popup

import android.annotation.SuppressLint
import android.graphics.ImageFormat
import galdenia.mtel.loyalty.widgets.barcodescanner.BarcodeOutlineGraphic
import galdenia.mtel.loyalty.widgets.barcodescanner.GraphicOverlay
import w.s0_2

/**
 * Reports the first barcode with format value 256 in each frame, together with an outline graphic
 * for the overlay.
 */
class QrCodeAnalyzer(
    private val graphicOverlay: GraphicOverlay,
    private val resultHandler: (String, BarcodeOutlineGraphic) -> Unit
) : w.t_2.a_2 {

    // Barcode format bit flags for the scanner options
    private val scanner = fh.c_2.a(
        fh.b_2(
            intArrayOf(4096).fold(256) { formats, format -> formats or format },
            true
        )
    )

    @SuppressLint("UnsafeOptInUsageError")
    override fun a(imageProxy: s0_2) {
        val mediaImage = imageProxy.b

        val (width, height) = imageProxy.f to imageProxy.g
        val info = imageProxy.e

        if (mediaImage.format != ImageFormat.YUV_420_888) {
            imageProxy.close()
            return
        }

        val image = mediaImage.U0()
        val rotationDegrees = info.d()
        // At 90 or 270 degrees, width and height are swapped so the overlay matches the upright
        // image.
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

        image?.let {
            val input = kh.a_2.b(it, info.d())

            val task = scanner.k(input)

            val followUpTask = task.q(
                g4.a_2(scanner, input.c, input.d)
            )
            val executor = cd.j_2.a

            // Although 4096 is also requested, only format 256 is reported; all other results are
            // dropped.
            followUpTask.e(executor, cd.f_2<List<hh.a_2>> { barcodes ->
                barcodes.firstNotNullOfOrNull { barcode ->
                    barcode.a().takeIf { it == 256 }
                        ?.let { barcode }
                }?.also {
                    // The overlay is cleared only when a match is found; otherwise earlier
                    // outlines stay.
                    graphicOverlay.clear()
                    // Text is tried first, then raw bytes in the default charset, then an empty
                    // string.
                    val raw = (it.a.b() ?: it.a.d()?.let { bytes ->
                        String(
                            bytes
                        )
                    } ?: "")
                    resultHandler(
                        raw,
                        BarcodeOutlineGraphic(
                            overlay = graphicOverlay,
                            barcode = it,
                            drawText = raw
                        )
                    )
                }
            })
            followUpTask.d(executor, kotlin.sequences.g_2())
            // The frame is released only after the scan task completes.
            followUpTask.b(ImageProxyCloser(imageProxy))
        }
    }
}

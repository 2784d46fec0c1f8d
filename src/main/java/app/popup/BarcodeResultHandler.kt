/*
 * Filters the barcodes ML Kit found in one frame and reports at most one. Each box is scaled from
 * bitmap pixels to preview pixels and must lie wholly inside the target rect. Its text, taken from
 * rawValue or else from the raw bytes, must then pass a digits-only check and a check-digit test
 * before the analyzer's resultHandler receives it with a format label and the frame bitmap.
 */
package app.popup

import android.graphics.Bitmap
import android.graphics.Rect

class BarcodeResultHandler(
    private val scaleX: Float,
    private val scaleY: Float,
    private val previewRect: Rect,
    private val analyzer: BarcodeAnalyzer,
    private val bitmap: Bitmap
) : Function1<List<com.google.mlkit.vision.barcode.common.Barcode>, Unit> {
    override fun invoke(barcodes: List<com.google.mlkit.vision.barcode.common.Barcode>) {
        // Because forEach is inline, the bare return further down leaves invoke itself. Barcodes
        // after the first accepted one are never looked at.
        barcodes.forEach { barcode ->
            val barcodeRect = barcode.boundingBox ?: return@forEach

            val mappedBarcodeRect = Rect(
                (barcodeRect.left * scaleX).toInt(),
                (barcodeRect.top * scaleY).toInt(),
                (barcodeRect.right * scaleX).toInt(),
                (barcodeRect.bottom * scaleY).toInt()
            )

            // Rect.contains needs the whole mapped box inside, so a code only partly within the
            // target area is skipped.
            if (previewRect.contains(mappedBarcodeRect)) {
                val rawString = barcode.rawValue
                val byteArray = barcode.rawBytes?.clone()

                val resultText = when {
                    !rawString.isNullOrEmpty() -> rawString
                    // An empty rawValue also falls through to the bytes, which Kotlin's String
                    // constructor decodes as UTF-8.
                    byteArray != null -> String(byteArray)
                    else -> ""
                }

                if (resultText.isNotEmpty()) {
                    val format = when (barcode.format) {
                        32 -> "EAN_13"
                        512 -> "UPC_A"
                        64 -> "EAN_8"
                        1024 -> "UPC_E"
                        1 -> "CODE_128"
                        else -> "其他格式: ${barcode.format}"
                    }

                    val isValid = isValidBarcode(resultText)
                    if (isValid) {
                        analyzer.resultHandler.invoke(
                            BarcodeAnalyzerResult(
                                result = resultText,
                                type = format,
                                bitmap = bitmap
                            )
                        )
                        return
                    }
                }
            }
        }
    }

    private fun isValidBarcode(barcode: String): Boolean {
        if (barcode.isEmpty() || !barcode.all { it.isDigit() }) return false

        return when (barcode.length) {
            // Eight digits are tried as EAN-8 first. Failing that, a code starting with 0 or 1 is
            // expanded to 12 digits, with chars[6] deciding where the zeros go, and then checked
            // again. For example, 01234565 has chars[6] = '6' and becomes 012345000065.
            8 -> BarcodeAnalyzer.isValidEan(barcode) || run {
                val prefix = barcode.first() - '0'
                if (prefix == 0 || prefix == 1) {
                    val chars = barcode.toCharArray()
                    val newBarcode = when (chars[6]) {
                        in '0'..'2' -> "${chars[0]}${chars[1]}${chars[2]}${chars[6]}0000${chars[3]}${chars[4]}${chars[5]}${chars[7]}"
                        '3' -> "${chars[0]}${chars[1]}${chars[2]}${chars[3]}00000${chars[4]}${chars[5]}${chars[7]}"
                        '4' -> "${chars[0]}${chars[1]}${chars[2]}${chars[3]}${chars[4]}00000${chars[5]}${chars[7]}"
                        else -> "${chars[0]}${chars[1]}${chars[2]}${chars[3]}${chars[4]}${chars[5]}0000${chars[6]}${chars[7]}"
                    }
                    BarcodeAnalyzer.isValidEan(newBarcode)
                } else false
            }

            // Lengths 12 and 13 use the same weighted check, and every other length is rejected.
            12, 13 -> BarcodeAnalyzer.isValidEan(barcode)
            else -> false
        }
    }
}

package galdenia.mtel.loyalty.fragment.niq_barcode.viewModel

import android.graphics.Bitmap
import android.util.Base64

import java.io.ByteArrayOutputStream

import kotlin.math.sqrt

/**
 * The resulting image will be compressed until its data size will be under [targetBytes].
 * The compression will be done by resizing the image, using PNG format.
 * Additional resizing will be successively applied until the image reaches [targetBytes].
 * @return The compressed bitmap and its PNG data encoded in a Base64 String.
 */
fun NIQBarcodeViewModel.bitmapCompressionAsync(
    bitmap: Bitmap,
    targetBytes: Float
): Pair<Bitmap, String> {
    val t0 = System.currentTimeMillis()

    // Pixel count serves as the size estimate, not actual encoded bytes.
    val originalBytes = bitmap.width * bitmap.height
    val originalWidth = bitmap.width
    val originalHeight = bitmap.height

    var resultBitmap = bitmap

    if(originalBytes > targetBytes) {
        // Scaling both sides by the square root scales the area by targetBytes/originalBytes. For
        // example, 2000x1000 with a target of 500000 gives factor 0.5 and 1000x500.
        val factor = sqrt(targetBytes/originalBytes)
        val scaledWidth = (bitmap.width * factor).toInt()
        val scaledHeight = (bitmap.height * factor).toInt()

        resultBitmap = Bitmap.createScaledBitmap(resultBitmap,
                                                 scaledWidth,
                                                 scaledHeight,
                                                 true)
    }

    var result: ByteArray
    val outStream = ByteArrayOutputStream()

    // Use PNG
    resultBitmap.compress(Bitmap.CompressFormat.PNG,
                          100,
                          outStream)
    result = outStream.toByteArray()
    val firstCompression = result.size

    // Each pass keeps 90% of each side, about 81% of the pixels, and re-encodes until the PNG data
    // fits.
    while(result.size > targetBytes) {
        // Sides never drop below 1 pixel; at 1x1 the break below ends the loop.
        val scaledWidth = (resultBitmap.width * 0.9).coerceAtLeast(1.0).toInt()
        val scaledHeight = (resultBitmap.height * 0.9).coerceAtLeast(1.0).toInt()

        // Can't shrink further
        if((scaledWidth >= resultBitmap.width) && (scaledHeight >= resultBitmap.height)) {
            break
        }

        resultBitmap = Bitmap.createScaledBitmap(resultBitmap,
                                                 scaledWidth,
                                                 scaledHeight,
                                                 true)

        // Reset so the buffer holds only the latest encoding.
        outStream.reset()
        resultBitmap.compress(Bitmap.CompressFormat.PNG,
                              100,
                              outStream)
        result = outStream.toByteArray()
        val size = result.size
    }
    val t1 = System.currentTimeMillis()

    // NO_WRAP yields a single-line string with no line breaks.
    val scaledImageEncoded = Base64.encodeToString(result, Base64.NO_WRAP)
    return kotlin.Pair(resultBitmap, scaledImageEncoded)
}

/*
 * Carries one accepted scan: its text, a format label and the frame bitmap, with toString, equals
 * and hashCode covering all three.
 */
package app.popup

import android.graphics.Bitmap

class BarcodeAnalyzerResult(
    val result: String,
    val type: String,
    val bitmap: Bitmap?
) {
    override fun toString(): String {
        return "BarcodeAnalyzerResult(result=$result, type=$type, resBitmap=$bitmap)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BarcodeAnalyzerResult) return false

        if (result != other.result) return false
        if (type != other.type) return false
        if (bitmap != other.bitmap) return false

        return true
    }

    /**
     * Uses the 31-multiplier scheme. A null bitmap adds 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result1 = result.hashCode()
        result1 = 31 * result1 + type.hashCode()
        result1 = 31 * result1 + bitmap.hashCode()
        return result1
    }
}

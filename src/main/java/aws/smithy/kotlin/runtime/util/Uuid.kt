/*
 * Stores a 128-bit identifier as two longs and builds its lowercase canonical text once, at
 * construction; toString returns that text. Equality and hashing use only the two longs. The
 * companion produces random identifiers with the version and variant bits forced to fixed values.
 */
package aws.smithy.kotlin.runtime.util

import kotlin.random.Random

/**
 * A representation of a universally unique identifier (UUID).
 *
 * @property text the UUID in canonical textual representation
 * @property mostSignificantBits the most significant 64 bits
 * @property leastSignificantBits the least significant 64 bits
 */
public class Uuid(
    public val mostSignificantBits: Long,
    public val leastSignificantBits: Long,
) {

    public companion object {
        private val HEX_DIGITS: CharArray = "0123456789abcdef".toCharArray()

        private val random: Random = Random.Default

        /**
         * Selects the 4-bit version field in the most significant long; random() clears it and
         * writes 4, which appears as the first digit of the third group.
         */
        private const val VERSION_MASK: Long = 0x0000f000
        private const val VERSION_4: Long = 0x00004000
        /**
         * Covers the top two bits of the least significant long; random() sets them to binary 10.
         */
        private val VARIANT_MASK: Long = 0xc000000000000000uL.toLong()
        private val VARIANT_RFC: Long = 0x8000000000000000uL.toLong()

        /** A random (version 4, RFC variant) UUID; the SDK's operations take one as their id. */
        public fun random(): Uuid = Uuid(
            (random.nextLong() and VERSION_MASK.inv()) or VERSION_4,
            (random.nextLong() and VARIANT_MASK.inv()) or VARIANT_RFC,
        )
    }

    /**
     * Groups of 4, 2, 2, 2 and 6 bytes give 8+4+4+4+12 hex digits plus dashes at 8, 13, 18 and 23,
     * filling all 36 characters.
     */
    public val text: String = CharArray(36).also { chars ->
        HexWriter.writeHex(mostSignificantBits, 0, chars, 0, 4)
        chars[8] = '-'
        HexWriter.writeHex(mostSignificantBits, 4, chars, 9, 2)
        chars[13] = '-'
        HexWriter.writeHex(mostSignificantBits, 6, chars, 14, 2)
        chars[18] = '-'
        HexWriter.writeHex(leastSignificantBits, 0, chars, 19, 2)
        chars[23] = '-'
        HexWriter.writeHex(leastSignificantBits, 2, chars, 24, 6)
    }.concatToString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false

        if (mostSignificantBits != other.mostSignificantBits) return false
        if (leastSignificantBits != other.leastSignificantBits) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mostSignificantBits.hashCode()
        result = 31 * result + leastSignificantBits.hashCode()
        return result
    }

    override fun toString(): String = text

    private object HexWriter {
        fun writeHex(value: Long, byteIndex: Int, dst: CharArray, dstOffset: Int, nBytes: Int) {
            // Byte 0 is the most significant byte. Example: byteIndex 4 starts the shift at 32, so
            // the first digit reads bits 28–31 and each further digit moves 4 bits lower.
            var shiftBits: Int = (8 - byteIndex) shl 3
            var i = 0
            while (i < 2 * nBytes) {
                shiftBits -= 4
                dst[dstOffset + i] = HEX_DIGITS[((value shr shiftBits) and 0xF).toInt()]
                ++i
            }
        }
    }
}

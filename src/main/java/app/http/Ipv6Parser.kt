package app.http

import java.util.Arrays

/**
 * Parses IPv6 text in input[startInclusive, endExclusive) into 16 bytes. It returns null on bad
 * input. One "::" and a trailing dotted IPv4 part are accepted.
 */
object Ipv6Parser {
    @JvmField
    val IPV_PATTERN = "([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)".toRegex()

    @JvmStatic
    fun parseAddress(
        startInclusive: Int,
        endExclusive: Int,
        input: String
    ): ByteArray? {
        val address = ByteArray(16)
        var b = 0
        var compress = -1
        var groupOffset = -1

        var i = startInclusive
        while (true) {
            if (i >= endExclusive) break
            // More than eight groups do not fit.
            if (b == address.size) return null

            if (i + 2 <= endExclusive && input.startsWith("::", i)) {
                // Compression "::" delimeter, which is anywhere in the input, including its
                // prefix.
                if (compress != -1) {
                    // Multiple "::" delimeters are not allowed.
                    return null
                }
                i += 2
                // "::" reserves one empty group here. The zeros are filled in when the tail is
                // shifted at the end.
                b += 2
                compress = b
                if (i == endExclusive) break
            } else if (b != 0) {
                if (input.startsWith(":", i)) {
                    i++
                } else if (input.startsWith(".", i)) {
                    // An IPv4 mapped address. The last hex group is reread as its first
                    // decimal part, so the 4 bytes start 2 bytes back.
                    parseIpv4Address(address, b - 2, groupOffset, endExclusive, input) ?: return null

                    b += 2 // The IPv4 part filled 2 bytes beyond the last group.
                    break
                } else {
                    // Unexpected delimiter.
                    return null
                }
            }
            groupOffset = i

            // Read a hex number.
            var value = 0
            while (i < endExclusive) {
                val hexDigit = HexUtils.hexValue(input[i])
                if (hexDigit == -1) {
                    break
                }
                // At most 4 hex digits, so the value stays within 0xffff.
                value = (value shl 4) + hexDigit
                i++
            }
            val groupLength = i - groupOffset

            if (groupLength == 0 || groupLength > 4) {
                // Empty group or more than 4 hex digits.
                return null;
            }

            // Assign the group value to the next 2 bytes in the array.
            address[b++] = ((value ushr 8) and 0xff).toByte()
            address[b++] = ((value ushr 0) and 0xff).toByte()
        }

        // Prepare our result.
        if (b != address.size) {
            // Without "::", exactly eight groups are required.
            if (compress == -1) {
                return null;
            }

            // Shift the subsequent bytes to the end of the address.
            val shift = address.size - (b - compress)
            address.copyInto(
                startIndex = compress,
                endIndex = b,
                destination = address,
                destinationOffset = shift
            )
            // Clear the skipped bytes.
            Arrays.fill(address, compress, address.size - b + compress, 0.toByte())
        }

        return address
    }

    private fun parseIpv4Address(
        address: ByteArray, addressOffset: Int, start: Int,
        endExclusive: Int, input: String
    ): Boolean? {
        var b = addressOffset

        var i = start
        while (i < endExclusive) {
            if (b == address.size) {
                return null
            }

            // Verify the previous character.
            if (b != addressOffset) {
                if (input[i] != '.') {
                    return null;
                }
                i++;
            }

            // Read a decimal encoded byte.
            var value = 0
            val groupOffset = i
            while (i < endExclusive) {
                val c = input[i]
                if (c < '0' || c > '9') {
                    break;
                }
                // A leading zero is rejected, so "01" fails while "0" passes.
                if (value == 0 && groupOffset != i) {
                    // Reject unnecessary leading '0's.
                    return null
                }
                value = (value * 10) + (c - '0')
                if (value > 255) {
                    return null;
                }
                i++
            }
            val groupLength = i - groupOffset
            if (groupLength == 0) {
                // Empty group value.
                return null;
            }

            address[b++] = value.toByte()
        }

        // Expect exactly 4 bytes.
        if (b != addressOffset + 4) {
            return null;
        }

        return true
    }
}

/*
 * Serializes an UploadEInvoiceData to JSON with Gson, then can encode the JSON's UTF-8 bytes as
 * padded Base64.
 */
@file:JvmName("UploadEInvoiceDataKt")

package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.Gson

// Standard Base64 alphabet
private const val BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"

fun UploadEInvoiceData.toJsonString(): String {
    return Gson().toJson(this)
}

fun UploadEInvoiceData.toBase64String(): String {
    val bytes = this.toJsonString().encodeToByteArray()
    // Rounds the byte count up to whole 3-byte groups of 4 chars each, so 4 bytes give (4+2)/3*4 =
    // 8.
    val encoded = ByteArray((bytes.size + 2) / 3 * 4)
    val remainder = bytes.size % 3
    val groups = (bytes.size + 2) / 3
    var out = 0
    // Encode each 3-byte group into 4 characters, treating missing bytes as zero
    for (i in 0 until bytes.size step 3) {
        // Packs up to three bytes into 24 bits, masking with 0xff so negative bytes don't
        // sign-extend; bytes past the end count as zero.
        val chunk = ((if (i >= bytes.size) 0 else (bytes[i].toInt() and 0xff)) shl 16) or
                ((if (i + 1 >= bytes.size) 0 else (bytes[i + 1].toInt() and 0xff)) shl 8) or
                (if (i + 2 >= bytes.size) 0 else (bytes[i + 2].toInt() and 0xff))
        encoded[out] = BASE64_ALPHABET[(chunk shr 18) and 0x3f].code.toByte()
        encoded[out + 1] = BASE64_ALPHABET[(chunk shr 12) and 0x3f].code.toByte()
        encoded[out + 2] = BASE64_ALPHABET[(chunk shr 6) and 0x3f].code.toByte()
        encoded[out + 3] = BASE64_ALPHABET[chunk and 0x3f].code.toByte()
        out += 4
    }
    // Pad the last group with '='
    if (remainder > 0) {
        // With 4 bytes the remainder is 1, so chars 7 and 8 of the 8 become '='.
        val end = groups * 4
        encoded[end - 1] = '='.code.toByte()
        if (remainder == 1) {
            encoded[end - 2] = '='.code.toByte()
        }
    }
    return encoded.decodeToString()
}

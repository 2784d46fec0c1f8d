/*
 * Round-trips a sample request through AesCbcUtils with the online and the offline key. It also
 * decrypts the payload with the JDK's own cipher, so the format is checked independently of the
 * library.
 */
package galdenia.mtel.loyalty.widgets.AES

import android.util.Base64
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The request/response payloads go through the native aes_lib (stubs/native/aes_lib.c): a JSON object is
 * encrypted into {"data": Base64(IV16 || AES-CBC(JSON))} and decrypted back, with the online and the offline key.
 */
@RunWith(RobolectricTestRunner::class)
class AesCbcUtilsTest {

    companion object {
        init {
            // The keys are a run-time setting (system property or environment variable); a test's own keys here.
            if (System.getProperty("loyalty.aes.key") == null && System.getenv("LOYALTY_AES_KEY") == null) {
                // This key is 32 characters, so it is a 256-bit AES key; the offline key below has
                // 16 characters, a 128-bit key.
                System.setProperty("loyalty.aes.key", "test-online-key-of-32-bytes-long")
            }
            if (System.getProperty("loyalty.aes.offline.key") == null && System.getenv("LOYALTY_AES_OFFLINE_KEY") == null) {
                System.setProperty("loyalty.aes.offline.key", "offline-key-16by")
            }
        }
    }

    private fun request(): JsonObject = JsonObject().apply {
        addProperty("member_id", "M0001")
        addProperty("invoice_number", "AB12345678")
        addProperty("amount", 125)
        // Chinese text and an emoji (a surrogate pair) check that the JSON survives as UTF-8
        // bytes, not only as ASCII.
        addProperty("seller_name", "全家便利商店 🐣")
    }

    @Test
    fun encryptsAndDecryptsAJsonObject() {
        val body = AesCbcUtils.encryptJsonObject(request(), false)
        val data = body.get("data").asString
        assertEquals(setOf("data"), body.keySet())
        assertNotEquals(request().toString(), data)

        val json = AesCbcUtils.decryptData(data, false)
        assertEquals(request(), JsonParser.parseString(json))
    }

    @Test
    fun eachEncryptionHasItsOwnIv() {
        val first = AesCbcUtils.encryptJsonObject(request(), false).get("data").asString
        val second = AesCbcUtils.encryptJsonObject(request(), false).get("data").asString
        // Equal plaintexts give different payloads, so each call draws a fresh IV, and both still
        // decrypt to the same JSON.
        assertNotEquals(first, second)
        assertEquals(AesCbcUtils.decryptData(first, false), AesCbcUtils.decryptData(second, false))
    }

    @Test
    fun payloadIsIvThenAesCbcPkcs7OfTheJson() {
        val data = AesCbcUtils.encryptObject(request()).get("data").asString
        val all = Base64.decode(data, Base64.DEFAULT)
        // The JDK's PKCS5Padding pads to AES's 16-byte block, which is the same as PKCS7, so it
        // can read the library's output.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(AesCbcUtils.aesKey.toByteArray(), "AES"),
            IvParameterSpec(all.copyOfRange(0, 16))
        )
        // This skips the 16-byte IV prefix: for a 64-byte payload, the ciphertext is bytes 16 to
        // 63, which is 48 bytes.
        val json = String(cipher.doFinal(all, 16, all.size - 16), Charsets.UTF_8)
        assertEquals(request(), JsonParser.parseString(json))
    }

    @Test
    fun offlinePayloadsUseTheOfflineKey() {
        val data = AesCbcUtils.encryptJsonObject(request(), true).get("data").asString
        assertEquals(request(), JsonParser.parseString(AesCbcUtils.decryptData(data, true)))
        // The keys must differ for the offline flag to mean anything; with equal keys, the round
        // trip above would pass either way.
        assertNotEquals(AesCbcUtils.aesKey, AesCbcUtils.offlineAesKey)
    }
}

/*
 * Turns raw JSON text into TransferClickData by reading the "transfer" and "ta_event" keys through
 * getJsonString. Blank or unparseable input gives both fields null. The class also implements
 * CamcorderProfileLookup by passing camera id and quality straight to CamcorderProfile.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import android.media.CamcorderProfile
import camera.CamcorderProfileLookup
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

class TransferClickParser : CamcorderProfileLookup {
    companion object {
        // String primitives are returned unquoted, any other value as its JSON text
        @JvmStatic
        fun JsonObject.getJsonString(key: String): String? {
            // A missing key gives null.
            val element = get(key) ?: return null
            return when {
                // An explicit JSON null also gives null, so callers cannot tell it from a missing
                // key.
                element is JsonNull -> null
                // For example, {"transfer":5} yields "5", and an object value yields its JSON
                // text.
                element is JsonPrimitive && element.asJsonPrimitive.isString -> element.asString
                else -> element.toString()
            }
        }

        @JvmStatic
        fun parseTransferClick(raw: String?): TransferClickData {
            if (raw.isNullOrBlank()) {
                return TransferClickData(transfer = null, taEvent = null)
            }

            return try {
                // asJsonObject throws if the root is not an object, such as an array; the catch
                // below handles it.
                val obj = JsonParser.parseString(raw).asJsonObject
                TransferClickData(
                    transfer = obj.getJsonString("transfer"),
                    taEvent = obj.getJsonString("ta_event")
                )
            } catch (e: Exception) {
                // Malformed JSON and a non-object root both end here and are not reported to the
                // caller.
                e.printStackTrace()
                TransferClickData(transfer = null, taEvent = null)
            }
        }
    }

    override fun getProfile(cameraId: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun hasProfile(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }
}

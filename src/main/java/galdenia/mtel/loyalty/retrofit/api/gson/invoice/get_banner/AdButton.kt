/*
 * Gson model for a banner button whose untyped act_transfer payload is turned into an
 * FcmDestination on every read.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner

import com.google.gson.Gson
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import com.google.gson.annotations.SerializedName

data class AdButton(
    @SerializedName("button_text")
    val buttonText: String,
    @SerializedName("event")
    val event: Int,
    @SerializedName("act_transfer")
    val actTransfer: Any

) {
    val btnActTransfer: FcmDestination
        get() {
            // Round-trips the untyped actTransfer through JSON so Gson can rebuild it as
            // FcmDestination; a new Gson is built on every access.
            val jsonStr = Gson().toJson(actTransfer)
            return Gson().fromJson(jsonStr, FcmDestination::class.java)
        }
}

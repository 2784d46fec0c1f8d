/*
 * Gson model that pairs a button label and event code with the ActTransfer target it opens.
 */
package galdenia.mtel.loyalty.model.carrier_apply

import com.google.gson.annotations.SerializedName

data class ButtonTransfer(
    @SerializedName("btn_text") val btnText: String,

    @SerializedName("event") val event: Int,

    @SerializedName("act_transfer") val actTransfer: ActTransfer
)

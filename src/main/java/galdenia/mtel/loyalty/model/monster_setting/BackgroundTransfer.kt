/*
 * Gson-mapped transfer action of a background: event code, button text and the act target read by
 * convertToFcmDestination.
 */
package galdenia.mtel.loyalty.model.monster_setting

import com.google.gson.annotations.SerializedName

data class BackgroundTransfer(
    @SerializedName("event")
    val event: Int,
    @SerializedName("btn_text")
    val btnText: String,
    @SerializedName("act_transfer")
    val actTransfer: BackgroundActTransfer
)

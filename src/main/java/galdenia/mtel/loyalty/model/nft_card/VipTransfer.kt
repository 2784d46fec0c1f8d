/*
 * Gson-mapped record that pairs an event code and button text with a Transfer read from the
 * act_transfer key.
 */
package galdenia.mtel.loyalty.model.nft_card

import galdenia.mtel.loyalty.model.page_no.Transfer
import com.google.gson.annotations.SerializedName

data class VipTransfer(
    @SerializedName("event")
    val event: Int,
    @SerializedName("btn_text")
    val btnText: String,
    @SerializedName("act_transfer")
    val transfer: Transfer
)

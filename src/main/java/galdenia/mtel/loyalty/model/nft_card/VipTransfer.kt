package galdenia.mtel.loyalty.model.nft_card

import galdenia.mtel.loyalty.model.page_no.Transfer
import com.google.gson.annotations.SerializedName as b_2

/**
 * event stays a raw Int; no mapping to named states happens here.
 */
data class VipTransfer(
    @b_2("event")
    val event: Int,
    @b_2("btn_text")
    val btnText: String,
    @b_2("act_transfer")
    val transfer: Transfer
)

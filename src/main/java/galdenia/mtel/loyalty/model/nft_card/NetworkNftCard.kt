package galdenia.mtel.loyalty.model.nft_card

import com.google.gson.annotations.SerializedName as b_2

/**
 * Valid period and holding date are plain strings; no format is enforced.
 */
data class NetworkNftCard(
    @b_2("image")
    val image: String,
    @b_2("empowerment_valid_period")
    val validPeriod: String,
    @b_2("holding_date")
    val holdingDate: String,
)

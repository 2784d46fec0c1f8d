/*
 * One card entry of NetworkNftDetail, read by Gson and turned into a UI card by asUiModel.
 */
package galdenia.mtel.loyalty.model.nft_card

import com.google.gson.annotations.SerializedName

data class NetworkNftCard(
    @SerializedName("image")
    val image: String,
    @SerializedName("empowerment_valid_period")
    val validPeriod: String,
    @SerializedName("holding_date")
    val holdingDate: String,
)

/*
 * Gson model of an NFT detail response, converted for the UI by asUiModel.
 */
package galdenia.mtel.loyalty.model.nft_card

import com.google.gson.annotations.SerializedName

data class NetworkNftDetail(
    @SerializedName("nft_name")
    val nftName: String,
    @SerializedName("nft_card_background")
    val nftCardBackground: String,
    @SerializedName("nft_card_list")
    val networkNftCardList: List<NetworkNftCard>,
    @SerializedName("empowerment_list")
    val networkUtilityList: List<NetworkNftUtility>,
    @SerializedName("activity_announcement")
    val networkNftNewsList: List<NetworkNftNews>,
    @SerializedName("annotation")
    val annotation: String,
    @SerializedName("annotations")
    val annotations: List<String>,
    @SerializedName("rule_list")
    val nftRuleList: List<String>
)

/**
 * Builds NftDetail positionally, so the argument order must match its constructor; the utility,
 * news, annotations and rule lists are passed as they are.
 */
fun NetworkNftDetail.asUiModel(): NftDetail {
    return NftDetail(
        nftName, networkNftCardList.map {
            // Each card gets the detail-level background plus its own image, period and holding
            // date, keeping list order.
            NftCard(
                nftCardBackground,
                it.image,
                it.validPeriod,
                it.holdingDate
            )
        },
        networkUtilityList,
        networkNftNewsList,
        annotations,
        nftRuleList
    )
}

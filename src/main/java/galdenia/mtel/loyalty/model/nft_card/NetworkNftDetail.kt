package galdenia.mtel.loyalty.model.nft_card

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds a single annotation beside an annotations list; every list is declared non-null, though
 * any may be empty.
 */
data class NetworkNftDetail(
    @b_2("nft_name")
    val nftName: String,
    @b_2("nft_card_background")
    val nftCardBackground: String,
    @b_2("nft_card_list")
    val networkNftCardList: List<NetworkNftCard>,
    @b_2("empowerment_list")
    val networkUtilityList: List<NetworkNftUtility>,
    @b_2("activity_announcement")
    val networkNftNewsList: List<NetworkNftNews>,
    @b_2("annotation")
    val annotation: String,
    @b_2("annotations")
    val annotations: List<String>,
    @b_2("rule_list")
    val nftRuleList: List<String>
)

/**
 * Every card gets the shared nftCardBackground; image, period and holding date come from each
 * item.
 */
fun NetworkNftDetail.asUiModel(): NftDetail {
    return NftDetail(
        nftName, networkNftCardList.map {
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

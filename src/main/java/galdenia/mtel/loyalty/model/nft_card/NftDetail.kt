/*
 * Gathers a name, its cards, utilities, news and two string lists into one detail value.
 */
package galdenia.mtel.loyalty.model.nft_card

data class NftDetail(
    val nftName: String,
    val nftCardList: List<NftCard>,
    val utilityList: List<NetworkNftUtility>,
    val nftNewsList: List<NetworkNftNews>,
    val annotation: List<String>,
    val nftRuleList: List<String>
)

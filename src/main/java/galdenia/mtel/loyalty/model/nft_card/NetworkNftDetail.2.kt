package galdenia.mtel.loyalty.model.nft_card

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

/*
 * Plain card data with four strings and no Gson annotations.
 */
package galdenia.mtel.loyalty.model.nft_card

data class NftCard(
    val background: String,
    val image: String,
    val validPeriod: String,
    val holdingDate: String
)

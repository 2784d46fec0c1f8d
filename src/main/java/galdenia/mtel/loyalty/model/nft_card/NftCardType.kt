/*
 * Three card type names kept as compile-time string constants.
 */
package galdenia.mtel.loyalty.model.nft_card

object NftCardType {
    const val NFT = "luckimon"
    const val TISSUE = "luckyTissue"
    const val BENEFIT = "benefit"
}

/*
 * Closed set of four cases, each holding the raw integer status, so a when expression over them
 * needs no else branch.
 */
package galdenia.mtel.loyalty.model.nft_card

sealed class UtilityStatus {
    data class Activated(val status: Int) : UtilityStatus()
    data class Expired(val status: Int) : UtilityStatus()
    data class DoNotOwn(val status: Int) : UtilityStatus()
    data class Unknown(val status: Int) : UtilityStatus()
}

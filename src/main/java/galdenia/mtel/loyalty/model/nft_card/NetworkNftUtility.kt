package galdenia.mtel.loyalty.model.nft_card

import com.google.gson.annotations.SerializedName as b_2

data class NetworkNftUtility(
    @b_2("image")
    val image: String,
    @b_2("name")
    val name: String,
    @b_2("desc")
    val desc: String,
    @b_2("status")
    val status: Int
) {
    /**
     * Codes 1 to 3 map to named states; any other code becomes Unknown and keeps its raw value.
     */
    fun getUtilityStatus(): UtilityStatus {
        return when (status) {
            1 -> UtilityStatus.Activated(status)
            2 -> UtilityStatus.Expired(status)
            3 -> UtilityStatus.DoNotOwn(status)
            else -> UtilityStatus.Unknown(status)
        }
    }
}

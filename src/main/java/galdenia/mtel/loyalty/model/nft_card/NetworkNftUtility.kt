/*
 * Describes one utility read from JSON and turns its integer status code into a UtilityStatus
 * case.
 */
package galdenia.mtel.loyalty.model.nft_card

import com.google.gson.annotations.SerializedName

data class NetworkNftUtility(
    @SerializedName("image")
    val image: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("status")
    val status: Int
) {
    /**
     * Codes 1, 2 and 3 map to Activated, Expired and DoNotOwn; any other code, such as 0, gives
     * Unknown, and every case keeps the raw code.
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

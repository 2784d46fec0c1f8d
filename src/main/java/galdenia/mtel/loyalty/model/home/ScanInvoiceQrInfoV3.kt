package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName

/**
 * @param sound sound to play
 * @param winningResult award category
 * @param winningList winning info
 * @param invStatus Invoice status
 */
data class ScanInvoiceQrInfoV3(
    @SerializedName("sound")
    val sound: Int = 0,
    @SerializedName("winning_result")
    val winningResult: String,
    @SerializedName("winning_list")
    var winningList: Any? = null,
    @SerializedName("inv_status")
    val invStatus: Int
) {

    /**
     * the info is correct only when winningList is present
     * **/
    fun isInfoCorrect(): Boolean {
        // Only presence is checked, so any non-null value counts as correct, even an empty list.
        return winningList != null
    }

    /**
     * only invoices with status 0 or 1 need flying effect
     * **/
    fun needFlyingEffect(): Boolean {
        // Any other status value gets no flying effect.
        return invStatus == 0 || invStatus == 1
    }
}

/*
 * Result of checking a manually entered invoice for a prize, parsed by Gson; isWinning may be
 * null, and status is a plain string.
 */
package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName

data class InvoiceManualInputInfo(
    @SerializedName("is_winning") val isWinning: Boolean?,
    //是否中獎(boolean)
    @SerializedName("is_winning_msg") val isWinningMsg: String,
    //是否中獎文字說明(String)
    @SerializedName("winning_list") val winningList: List<WinningInfo>,
    @SerializedName("status") val status: String
) {
    /**
     * Compile-time string constants naming the status values.
     */
    companion object {
        const val STATUS_SUCCESS = "success"
        const val STATUS_WARNING = "warning"
        const val STATUS_DEFAULT = "default"
    }
}

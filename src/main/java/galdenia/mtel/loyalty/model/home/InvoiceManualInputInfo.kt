package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName as JsonName

data class InvoiceManualInputInfo(
    @JsonName("is_winning") val isWinning: Boolean?,
    //是否中獎(boolean)
    @JsonName("is_winning_msg") val isWinningMsg: String,
    //是否中獎文字說明(String)
    @JsonName("winning_list") val winningList: List<WinningInfo>,
    @JsonName("status") val status: String
) {
    /**
     * status is a plain String, so values other than these three are still accepted when parsed.
     */
    companion object {
        const val STATUS_SUCCESS = "success"
        const val STATUS_WARNING = "warning"
        const val STATUS_DEFAULT = "default"
    }
}

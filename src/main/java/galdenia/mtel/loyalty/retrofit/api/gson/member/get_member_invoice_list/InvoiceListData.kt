/*
 * Holds the parsed invoice-list response, mapping each snake_case JSON key to a property through
 * SerializedName, and wraps two nested notice objects. The getters and has-methods let callers
 * read a notice's text and check whether it should be shown without touching the nested objects
 * directly.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_invoice_list

import com.google.gson.annotations.SerializedName

data class InvoiceListData (
        @SerializedName("need_draw") val needDraw : Boolean,
        @SerializedName("total_consume") val totalConsume : Int,
        @SerializedName("total_winning") val totalWinning : Int,
        @SerializedName("total_inv_count") val totalInvCount : Int,
        @SerializedName("invoice_list") val invoiceList : List<InvoiceListBean>,
        @SerializedName("is_not_opened_prize") val isNotOpenedPrize : Boolean,
        @SerializedName("lottery_status") val lotteryStatus : Int,
        @SerializedName("einv_api_not_stable") val einvApiNotStable : Boolean,
        @SerializedName("einv_api_notice_title") val einvApiNoticeTitle : String,
        @SerializedName("einv_api_notice_content") val einvApiNoticeContent : String,
        @SerializedName("qmon_notice") val qmonNotice: QmonNotice,
        @SerializedName("drop_down_notice") val dropDownNotice: DropDownNotice
){
    /**
     * Gson can leave a missing object null despite the non-null type, so these getters use safe
     * calls and return null instead of throwing.
     */
    val qmonNoticeTitle : String?
            get() = qmonNotice?.noticeTitle

    val qmonNoticeContent : String?
            get() = qmonNotice?.noticeContent

    val dropDownNoticeTitle : String?
            get() = dropDownNotice?.noticeTitle

    val dropDownNoticeContent : String?
            get() = dropDownNotice?.noticeContent

    /**
     * True only when the drop-down notice exists and its own hasDropDownNotice check passes; a
     * null notice gives false.
     */
    fun hasDropDownNotice() : Boolean
            = !(dropDownNotice == null || !dropDownNotice.hasDropDownNotice())

    /**
     * Needs both title and content to be non-null and non-empty, so an empty title with any
     * content gives false.
     */
    fun hasQmonNotice() : Boolean
            = qmonNotice != null
            && qmonNotice.noticeTitle?.isNotEmpty() == true
            && qmonNotice.noticeContent?.isNotEmpty() == true

    companion object {
        const val LOTTERY_STATUS_NOT_OPENED = 1
        const val LOTTERY_STATUS_OPENED_TODAY = 2
        const val LOTTERY_STATUS_OPENED_ALREADY = 3
    }
}

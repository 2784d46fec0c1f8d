/*
 * Gson-mapped notice carrying a title, content and transfer button from JSON; hasDropDownNotice
 * tells whether both texts arrived.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_invoice_list

import com.google.gson.annotations.SerializedName

data class DropDownNotice(
    @SerializedName("notice_title") val noticeTitle: String,
    @SerializedName("notice_content") val noticeContent: String,
    @SerializedName("button_transfer") val btnTransfer: DropDownNoticeTransfer
) {

    // Gson may leave the fields null despite the non-null types
    fun hasDropDownNotice() : Boolean {
       // False when either text is null or empty, e.g. a title with empty content.
       return !noticeTitle.isNullOrEmpty() && !noticeContent.isNullOrEmpty()
    }
}

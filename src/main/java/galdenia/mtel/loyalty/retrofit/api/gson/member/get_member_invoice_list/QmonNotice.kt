/*
 * Nested notice in the invoice-list response, holding a title, content, an integer event code and
 * a Transfer value read from snake_case JSON keys.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_invoice_list

import galdenia.mtel.loyalty.model.page_no.Transfer
import com.google.gson.annotations.SerializedName

data class QmonNotice (
        @SerializedName("notice_title") val noticeTitle: String,
        @SerializedName("notice_content") val noticeContent: String,
        @SerializedName("event") val event: Int,
        @SerializedName("transfer") val transfer : Transfer
)

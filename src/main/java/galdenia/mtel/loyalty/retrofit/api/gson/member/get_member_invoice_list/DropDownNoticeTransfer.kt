/*
 * Button data for a drop-down notice, mapped by Gson from the JSON keys event and transfer.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_invoice_list

import com.google.gson.annotations.SerializedName
import galdenia.mtel.loyalty.model.page_no.Transfer

data class DropDownNoticeTransfer(
    @SerializedName("event") val event: Int,
    @SerializedName("transfer") val transfer: Transfer
)

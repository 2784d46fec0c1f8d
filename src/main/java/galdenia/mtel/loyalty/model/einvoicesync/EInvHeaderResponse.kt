/*
 * Gson-mapped reply listing invoice headers; fields are declared non-null, yet Gson fills them
 * reflectively, so absent keys can still arrive null.
 */
package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName

data class EInvHeaderResponse(
    @SerializedName("v") val versionNo: String,
    @SerializedName("code") val code: Long,
    @SerializedName("msg") val msg: String,
    @SerializedName("onlyWinningInv") val onlyWinningInv: String,
    @SerializedName("details") val eInvoiceDetails: List<EInvoiceListData>
)

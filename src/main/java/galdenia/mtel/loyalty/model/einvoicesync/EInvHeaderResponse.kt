package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike EInvDetailResponse, every field here is non-nullable; "v" maps to versionNo.
 */
data class EInvHeaderResponse(
    @b_2("v") val versionNo: String,
    @b_2("code") val code: Long,
    @b_2("msg") val msg: String,
    @b_2("onlyWinningInv") val onlyWinningInv: String,
    @b_2("details") val eInvoiceDetails: List<EInvoiceListData>
)

package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName as SerializedKey

/**
 * All fields are nullable, so callers must handle null for each one, including a null details list
 * as well as an empty one.
 */
data class EInvQrCodeResponse(
        @field:SerializedKey("v") val versionNo: String?,
        @field:SerializedKey("code") val code: String?,
        @field:SerializedKey("msg") val msg: String?,
        @field:SerializedKey("invNum") val invNum: String?,
        @field:SerializedKey("invDate") val invDate: String?,
        @field:SerializedKey("sellerName") val sellerName: String?,
        @field:SerializedKey("invStatus") val invStatus: String?,
        @field:SerializedKey("invPeriod") val invPeriod: String?,
        @field:SerializedKey("sellerBan") val sellerBan: String?,
        @field:SerializedKey("sellerAddress") val sellerAddress: String?,
        @field:SerializedKey("invoiceTime") val invoiceTime: String?,
        @field:SerializedKey("buyerBan") val buyerBan: String?,
        @field:SerializedKey("currency") val currency: String?,
        @field:SerializedKey("details") val details: List<EInvQrCodeDetailListData>?
)

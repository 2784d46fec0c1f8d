/*
 * Holds the result of an e-invoice QR code lookup as Gson maps it from JSON. Each property binds
 * to the JSON key named in its SerializedName annotation, not to its Kotlin name, so versionNo
 * reads "v". Every field is nullable, so a key absent from the JSON leaves null.
 */
package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName

/**
 * The code and msg fields sit beside the invoice fields and the details list in one flat object.
 */
data class EInvQrCodeResponse(
        @field:SerializedName("v") val versionNo: String?,
        @field:SerializedName("code") val code: String?,
        @field:SerializedName("msg") val msg: String?,
        @field:SerializedName("invNum") val invNum: String?,
        @field:SerializedName("invDate") val invDate: String?,
        @field:SerializedName("sellerName") val sellerName: String?,
        @field:SerializedName("invStatus") val invStatus: String?,
        @field:SerializedName("invPeriod") val invPeriod: String?,
        @field:SerializedName("sellerBan") val sellerBan: String?,
        @field:SerializedName("sellerAddress") val sellerAddress: String?,
        @field:SerializedName("invoiceTime") val invoiceTime: String?,
        @field:SerializedName("buyerBan") val buyerBan: String?,
        @field:SerializedName("currency") val currency: String?,
        @field:SerializedName("details") val details: List<EInvQrCodeDetailListData>?
)

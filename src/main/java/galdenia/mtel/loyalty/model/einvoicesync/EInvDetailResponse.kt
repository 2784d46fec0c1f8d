/*
 * Gson-mapped body of an e-invoice detail reply, holding the invoice's header fields plus its line
 * items; every property is nullable, so any key missing from the JSON leaves that field null
 * rather than failing.
 */
package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName

/**
 * Amount, dates and period stay strings exactly as received; nothing in this class parses or
 * checks them.
 */
data class EInvDetailResponse(
    @SerializedName("v") val versionNo : String?,
    @SerializedName("code") val code : Long?,
    @SerializedName("msg") val msg : String?,
    @SerializedName("invNum") val invNum : String?,
    @SerializedName("invDate") val invDate : String?,
    @SerializedName("sellerName")val sellerName : String?,
    @SerializedName("amount") val amount : String?,
    @SerializedName("invStatus") val invStatus : String?,
    @SerializedName("invPeriod") val invPeriod: String?,
    @SerializedName("details") val details :   List<EInvDetailListData>?,
    @SerializedName("sellerBan") val sellerBan: String?,
    @SerializedName("sellerAddress") val sellerAddress: String?,
    @SerializedName("invoiceTime") val invoiceTime: String?,
    @SerializedName("buyerBan") val buyerBan: String?,
    @SerializedName("currency") val currency: String?
)

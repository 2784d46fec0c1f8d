package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so absent JSON keys deserialize as null. The wire key "v" maps to
 * versionNo, and amount stays a String.
 */
data class EInvDetailResponse(
    @b_2("v") val versionNo : String?,
    @b_2("code") val code : Long?,
    @b_2("msg") val msg : String?,
    @b_2("invNum") val invNum : String?,
    @b_2("invDate") val invDate : String?,
    @b_2("sellerName")val sellerName : String?,
    @b_2("amount") val amount : String?,
    @b_2("invStatus") val invStatus : String?,
    @b_2("invPeriod") val invPeriod: String?,
    @b_2("details") val details :   List<EInvDetailListData>?,
    @b_2("sellerBan") val sellerBan: String?,
    @b_2("sellerAddress") val sellerAddress: String?,
    @b_2("invoiceTime") val invoiceTime: String?,
    @b_2("buyerBan") val buyerBan: String?,
    @b_2("currency") val currency: String?
)

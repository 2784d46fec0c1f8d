/*
 * Represents one invoice row of a list response, filled by Gson through the SerializedName keys,
 * and turns that row into an EInvDetailResponseRecord. The record takes invNum, sellerName, amount
 * and cardNo directly, and takes its date from the nested invDateData. Three JSON fields are
 * stored nullable under underscored names. Getters expose them with null replaced by an empty
 * string.
 */
package galdenia.mtel.loyalty.model.einvoicesync

import einvoice.sync.EInvDetailResponseRecord
import com.google.gson.annotations.SerializedName

/**
 * The invDate key maps to a nested EInvDateData object rather than a string, unlike the QR code
 * response.
 */
data class EInvoiceListData(
    @field:SerializedName("rowNum") val rowNum: Int,
    @field:SerializedName("invNum") val invNum: String,
    @field:SerializedName("cardType") val cardType: String,
    @field:SerializedName("cardNo") val cardNo: String,
    @field:SerializedName("sellerName") val sellerName: String,
    @field:SerializedName("invStatus") val invStatus: String,
    @field:SerializedName("invDonatable") val invDonatable: Boolean,
    @field:SerializedName("amount") val amount: String,
    @field:SerializedName("invPeriod") val invPeriod: String,
    @field:SerializedName("donateMark") val donateMark: Int,
    @field:SerializedName("invDate") val invDateData: EInvDateData,
    @field:SerializedName("sellerBan") val sellerBan: String,
    @field:SerializedName("sellerAddress") val _sellerAddress: String?,
    @field:SerializedName("invoiceTime") val invoiceTime: String,
    @field:SerializedName("buyerBan") val _buyerBan: String?,
    @field:SerializedName("currency") val _currency: String?,
) {
    // Detail record filled from the list fields only; the remaining values start at zero/null
    fun convertToDefaultDetailResponseRecord(): EInvDetailResponseRecord {
        // Arguments are positional, so their order must follow the EInvDetailResponseRecord constructor
        // exactly.
        return EInvDetailResponseRecord(
                invNum,
                invDateData.invDetailDate,
                sellerName,
                amount,
                cardNo,
                0L,
                0,
                0L,
                null,
        )
    }

    /**
     * Computed on each read, so a null or missing sellerAddress key gives an empty string instead
     * of null.
     */
    val sellerAddress: String get() = _sellerAddress ?: ""

    /**
     * The buyerBan and currency getters follow the same rule for their own keys.
     */
    val buyerBan: String get() = _buyerBan ?: ""
    val currency: String get() = _currency ?: ""
}

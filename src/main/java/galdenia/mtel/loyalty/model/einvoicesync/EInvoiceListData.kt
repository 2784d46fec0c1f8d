package galdenia.mtel.loyalty.model.einvoicesync

import einvoice.sync.EInvDetailResponseRecord
import com.google.gson.annotations.SerializedName as SerializedKey

/**
 * Only seller address, buyerBan and currency may be null here; they are stored under underscore
 * names and read through the non-null getters below.
 */
data class EInvoiceListData(
    @field:SerializedKey("rowNum") val rowNum: Int,
    @field:SerializedKey("invNum") val invNum: String,
    @field:SerializedKey("cardType") val cardType: String,
    @field:SerializedKey("cardNo") val cardNo: String,
    @field:SerializedKey("sellerName") val sellerName: String,
    @field:SerializedKey("invStatus") val invStatus: String,
    @field:SerializedKey("invDonatable") val invDonatable: Boolean,
    @field:SerializedKey("amount") val amount: String,
    @field:SerializedKey("invPeriod") val invPeriod: String,
    @field:SerializedKey("donateMark") val donateMark: Int,
    @field:SerializedKey("invDate") val invDateData: EInvDateData,
    @field:SerializedKey("sellerBan") val sellerBan: String,
    @field:SerializedKey("sellerAddress") val _sellerAddress: String?,
    @field:SerializedKey("invoiceTime") val invoiceTime: String,
    @field:SerializedKey("buyerBan") val _buyerBan: String?,
    @field:SerializedKey("currency") val _currency: String?,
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
     * A missing value reads as an empty string, so callers cannot tell absent from blank.
     */
    val sellerAddress: String get() = _sellerAddress ?: ""

    val buyerBan: String get() = _buyerBan ?: ""
    val currency: String get() = _currency ?: ""
}

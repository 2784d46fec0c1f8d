package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName as b_2

/**
 * Quantity, prices and amount are kept as strings, not parsed here.
 */
data class EInvQrCodeDetailListData(
    @b_2("rowNum") val rowNum : String?,
    @b_2("description") val description : String?,
    @b_2("quantity") val quantity : String?,
    @b_2("unitPrice") val unitPrice : String?,
    @b_2("amount") val amount : String?,
)

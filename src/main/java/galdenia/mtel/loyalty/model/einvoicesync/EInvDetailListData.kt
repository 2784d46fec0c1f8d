/*
 * One invoice line item; the row number, quantity, unit price and amount all arrive as nullable
 * strings, so callers must parse the numbers themselves.
 */
package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName

data class EInvDetailListData(

    @field:SerializedName("rowNum")
    val rowNum: String?,

    @field:SerializedName("description")
    val description: String?,

    @field:SerializedName("quantity")
    val quantity: String?,

    @field:SerializedName("unitPrice")
    val unitPrice: String?,

    @field:SerializedName("amount")
    val amount: String?
)

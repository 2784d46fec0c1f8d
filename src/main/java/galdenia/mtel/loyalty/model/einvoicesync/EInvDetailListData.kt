package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All values, including quantity and amount, stay nullable strings; nothing here parses them.
 */
data class EInvDetailListData(

    @field:JsonField("rowNum")
    val rowNum: String?,

    @field:JsonField("description")
    val description: String?,

    @field:JsonField("quantity")
    val quantity: String?,

    @field:JsonField("unitPrice")
    val unitPrice: String?,

    @field:JsonField("amount")
    val amount: String?
)

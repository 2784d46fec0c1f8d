/*
 * One item row of a QR-code invoice detail, mapped by Gson; quantity, prices and amount stay
 * nullable strings, unparsed here.
 */
package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName

data class EInvQrCodeDetailListData(
    @SerializedName("rowNum") val rowNum : String?,
    @SerializedName("description") val description : String?,
    @SerializedName("quantity") val quantity : String?,
    @SerializedName("unitPrice") val unitPrice : String?,
    @SerializedName("amount") val amount : String?,
)

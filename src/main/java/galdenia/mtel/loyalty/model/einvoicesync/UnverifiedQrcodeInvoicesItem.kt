/*
 * Maps one invoice item's snake_case JSON keys onto Kotlin properties through Gson; invId is a
 * Long and the other six fields are Strings.
 */
package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName

data class UnverifiedQrcodeInvoicesItem(
    @SerializedName("inv_id") val invId: Long,
    @SerializedName("inv_num") val invNum: String,
    @SerializedName("inv_date") val invDate: String,
    @SerializedName("random_number") val randomNumber: String,
    @SerializedName("inv_period") val invPeriod: String,
    @SerializedName("encrypt") val encrypt: String,
    @SerializedName("seller_id") val sellerId: String
)

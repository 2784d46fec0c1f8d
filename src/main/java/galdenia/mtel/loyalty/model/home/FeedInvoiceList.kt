/*
 * Gson-mapped invoice entry; invSource is compared with the source codes below.
 */
package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName

data class FeedInvoiceList(
    @SerializedName("offset") val offset: Int,
    @SerializedName("product_name") val productName: String,
    @SerializedName("inv_source") val invSource: Int,
    @SerializedName("inv_amt") var invAmt: Int
) {
    /**
     * Known invSource values: 1 for QR code, 3 for carrier.
     */
    companion object {
        const val SOURCE_QR_CODE = 1
        const val SOURCE_CARRIER = 3
    }
}

/*
 * Gson model holding the nullable card number returned for a barcode inquiry.
 */
package galdenia.mtel.loyalty.model.offline

import com.google.gson.annotations.SerializedName

data class OfflineInquireBarcodeInfo(
    @SerializedName("cardNo")
    val cardNo: String?
)

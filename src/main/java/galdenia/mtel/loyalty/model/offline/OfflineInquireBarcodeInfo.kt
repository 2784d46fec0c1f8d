package galdenia.mtel.loyalty.model.offline

import com.google.gson.annotations.SerializedName as b_2

/**
 * cardNo is nullable, so readers must handle it being absent.
 */
data class OfflineInquireBarcodeInfo(
    @b_2("cardNo")
    val cardNo: String?
)

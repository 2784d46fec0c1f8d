/*
 * Gson-mapped winning numbers for one invoice period, with each prize tier held as a list of
 * strings; CheckOfflineInfo carries lists of these.
 */
package galdenia.mtel.loyalty.model.offline

import com.google.gson.annotations.SerializedName

data class InvoiceWinningListInfo(
    @SerializedName("invperiod") val invPeriod: String,
    @SerializedName("sixthPrize") val sixthPrize: List<String>,
    @SerializedName("specialPrize") val specialPrize: List<String>,
    @SerializedName("superPrize") val superPrize: List<String>,
    @SerializedName("firstPrize") val firstPrize: List<String>,
)

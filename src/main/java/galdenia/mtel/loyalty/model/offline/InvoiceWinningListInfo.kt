package galdenia.mtel.loyalty.model.offline

import com.google.gson.annotations.SerializedName as b_2

/**
 * One item of invoiceWinningList. Each prize tier is a list, so it can hold several values.
 */
data class InvoiceWinningListInfo(
    @b_2("invperiod") val invPeriod: String,
    @b_2("sixthPrize") val sixthPrize: List<String>,
    @b_2("specialPrize") val specialPrize: List<String>,
    @b_2("superPrize") val superPrize: List<String>,
    @b_2("firstPrize") val firstPrize: List<String>,
)

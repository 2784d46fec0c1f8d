/*
 * Holds the day's invoice counts and list; the checks classify them by comparing the feedable and
 * valid counts.
 */
package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName

data class TodayInvoiceList(
    @SerializedName("feedable_invoice_count") val feedableInvoiceCount: Int,
    @SerializedName("valid_invoice_count") val validInvoiceCount: Int,
    @SerializedName("invoice_list") var invoiceList: List<FeedInvoiceList>
) {

    companion object {
        const val SOURCE_QR_CODE = 1
        const val SOURCE_CARRIER = 3
    }

    /**
     * Returns a view of the first feedableInvoiceCount entries; a count beyond the list size
     * throws.
     */
    val feedableInvList: List<FeedInvoiceList>
        get() = invoiceList.subList(0, feedableInvoiceCount)

    fun hasNoTodayInv(): Boolean {
        return feedableInvoiceCount == 0
    }

    fun hasValidInv(): Boolean {
        return validInvoiceCount > feedableInvoiceCount
    }

    fun isInvAllVerified(): Boolean {
        // Counts 4 and 4 give true, while 3 and 3 give false.
        return feedableInvoiceCount > 3 && feedableInvoiceCount == validInvoiceCount
    }

    fun isInvUnder3Count(): Boolean {
        return feedableInvoiceCount <= 3
    }

    fun isLastOffset(offset: Int?): Boolean {
        // Null gives false; with 5 valid invoices, only offset 4 matches.
        return offset != null && offset == validInvoiceCount - 1
    }
}

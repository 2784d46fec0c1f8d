/*
 * Gson-mapped wrapper for the invoice_list array.
 */
package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName

data class FeedInvoiceListResult(
    @SerializedName("invoice_list") var invoiceResultList: List<FeedInvoiceList>
) {
    /**
     * True while fewer entries than totalCount are held, e.g. 20 of 35.
     */
    fun isResultListNotYetFinish(totalCount: Int) = invoiceResultList.size < totalCount
}

/*
 * Gson-mapped feed icon flags, reduced by getIconType to one FeedIconType; nextFeedable is not
 * read here.
 */
package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName

data class FeedInvoiceIconInfo(
    @SerializedName("ready") val ready: Boolean,
    @SerializedName("feedable") val feedable: Boolean,
    @SerializedName("collected") val collected: Boolean,
    @SerializedName("invoice_count") var invoiceCount: Int,
    @SerializedName("next_feedable") val nextFeedable:Boolean
) {
    fun getIconType(): FeedIconType {
        // Any flag combination outside these four rows, such as not ready but collected, falls
        // back to Prepare.
        return when {
            !ready && !collected && !feedable -> FeedIconType.Prepare
            // Passes invoiceCount as it is at call time; the field is mutable.
            ready && !collected && feedable -> FeedIconType.Feedable(invoiceCount)
            ready && collected && feedable -> FeedIconType.AlreadyFeed
            ready && !collected && !feedable -> FeedIconType.NoInvoice
            else -> FeedIconType.Prepare
        }

    }
}

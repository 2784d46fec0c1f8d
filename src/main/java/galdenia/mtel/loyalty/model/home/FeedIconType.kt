/*
 * Sealed set of feed-icon states; only Feedable carries data, the number of invoices that can be
 * fed.
 */
package galdenia.mtel.loyalty.model.home

sealed class FeedIconType {

    //準備餵食狀態
    object Prepare : FeedIconType()

    //可以餵食的狀態
    data class Feedable(val invCount: Int) : FeedIconType()

    //已經餵食狀態
    object AlreadyFeed : FeedIconType()

    //沒有可餵食發票狀態
    object NoInvoice : FeedIconType()

}

/*
 * Builds the home feed's banner-plus-flash-message state and publishes it to
 * mutableFeedBannerResult. The carrier banner list is fetched first, outside the try, so its
 * failures reach the caller. A failed flash-message lookup still publishes the banners, with an
 * empty URL.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.content.Context
import galdenia.mtel.loyalty.model.home.FeedInvoiceResult

suspend fun HomeViewModel.getFeedBannerAndFlashMsg(context: Context, feedResult: FeedInvoiceResult) {
    val carrierBannerList = getFeedBannerList(context)
    try {
        var bg9Url = ""
        // Only a positive flashMsgId triggers a lookup; zero or negative keeps the empty URL.
        if (feedResult.flashMsgId > 0) {
            val info = homeRepository.getFlashMessage(feedResult.flashMsgId)
            bg9Url = info.lottie
        }
        mutableFeedBannerResult.value = FeedBannerFlashMsgInfo(feedResult, carrierBannerList, bg9Url)
    } catch (e: Exception) {
        // The fallback keeps the feed result and banners and drops only the flash message's lottie
        // URL.
        mutableFeedBannerResult.value = FeedBannerFlashMsgInfo(feedResult, carrierBannerList, "")
    }
}

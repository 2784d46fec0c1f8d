/*
 * Loads the feed-invoice result, caches its bonus lottie and any upgrade info, and stamps when the
 * bubble was shown. It then publishes a (result, error) pair, where exactly one side is non-null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.content.Context
import galdenia.mtel.loyalty.method.api.AppPrefs

suspend fun HomeViewModel.getFeedResult(context: Context) {
    try {
        val feedResult = homeRepository.getFeedInvoicesResult()
        try {
            val bonusLottie = feedResult.bonusLottie
            // Cached on the view model so later home logic can read it without refetching.
            this.bonusLottie = bonusLottie
            // Without an upgrade, upgradeInfo keeps its previous value.
            if (feedResult.hasUpgrade()) {
                upgradeInfo = feedResult.upgrade
            }
            // 記錄時間戳記
            AppPrefs.getPrefs(context).edit()
                .putLong("HOME_FEED_INV_BUBBLE_SHOWED", System.currentTimeMillis()).apply()
            // The timestamp is written before this success is published.
            mutableFeedInvoiceResult.value = Pair(feedResult, null)
        } catch (e: Exception) {
            mutableFeedInvoiceResult.value = Pair(null, e)
        }
    } catch (e: Exception) {
        // Reached when the repository call itself fails, as opposed to the processing above.
        mutableFeedInvoiceResult.value = Pair(null, e)
    }
}

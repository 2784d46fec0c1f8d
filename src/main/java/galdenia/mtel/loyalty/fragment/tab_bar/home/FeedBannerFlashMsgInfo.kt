/*
 * Holds a FeedInvoiceResult, an optional BannerInfo that may be null, and the flashLottie string.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.model.home.FeedInvoiceResult
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo

data class FeedBannerFlashMsgInfo(val result: FeedInvoiceResult, val bannerInfo: BannerInfo? , val flashLottie: String)

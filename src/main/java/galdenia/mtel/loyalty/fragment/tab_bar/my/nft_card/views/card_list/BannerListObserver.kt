/*
 * Receives banner lists as a plain function, fills the hot-sale fragment's adapter when the list
 * has items, and shows the fragment's empty layout otherwise. Impression events are logged only
 * when the fragment's hasLoaded flag is set.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list

import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.viewModel.MyEcCardMainViewModel
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo

class BannerListObserver(
    private val fragment: MyEcCardHotSaleFragment,
    private val viewModel: MyEcCardMainViewModel
) : (List<BannerInfo>?) -> Unit {
    override fun invoke(banners: List<BannerInfo>?) {
        if (!banners.isNullOrEmpty()) {
            fragment.setEmptyLayoutVisible(false)
            // When the adapter is null, the list is dropped, but the empty layout has already been
            // hidden.
            fragment.adapter?.apply {
                this.banners = banners
                notifyDataSetChanged()
            }
            // Logs one "receiveBenefitList" event per banner, tagged "myPage", using each banner's
            // adsId.
            if (fragment.hasLoaded) {
                banners.forEach { banner ->
                    viewModel.logBannerEvent(
                        banner.adsId,
                        "receiveBenefitList",
                        "myPage"
                    )
                }
            }
        } else {
            // Null and empty lists both land here, and the adapter keeps whatever list it held
            // before.
            fragment.setEmptyLayoutVisible(true)
        }
    }
}

package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import databinding.FragmentNewHomeBinding
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog

/**
 * Runs when the feed-invoice icon has flown off: the flying icon is hidden and put back at its
 * start offset for the next time it shows, and the feeding's result is taken up.
 */
class FeedInvoiceHideAction(
    private val binding: FragmentNewHomeBinding,
    private val fragment: NewHomeFragment
) : () -> Unit {
    override fun invoke() {
        binding.ivFeedInvHomeFly.visibility = View.GONE
        binding.ivFeedInvHomeFly.translationX = 0f
        binding.ivFeedInvHomeFly.translationY = 0f
        // 餵食結果：成功時取得橫幅與快訊並更新首頁金幣與餵食圖示，失敗時顯示錯誤
        val model = fragment.homeViewModel
        model.feedInvoiceResult.removeObservers(fragment.viewLifecycleOwner)
        model.feedInvoiceResult.observe(fragment.viewLifecycleOwner) { pair ->
            pair ?: return@observe
            model.mutableFeedInvoiceResult.value = null
            pair.first?.let {
                model.getFeedBannerAndFlashMsg(fragment.hostActivity, it)
                model.getMemberCoin()
                model.getFeedInvoiceIcon()
                model.getMonsterInfo(fragment.hostActivity)
            }
            pair.second?.showApiErrorDialog(fragment.context)
        }
    }
}

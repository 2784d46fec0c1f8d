/*
 * Serves as a callback for two screens, picked by kind. Kind 0 handles the home feed-invoice hint,
 * and any other kind handles a winning result on the manual entry screen. The fragment and payload
 * are cast to the types each kind expects, so a mismatched pair throws a ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import androidx.fragment.app.Fragment
import databinding.FragmentNewHomeBinding as MainScreenBinding
import galdenia.mtel.loyalty.fragment.tab_bar.explore.animateMove as animateTo
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.home.FrontendWinningInfo
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.home.TraditionManualFragment
import galdenia.mtel.loyalty.retrofit.api.FetchMessageAction

class FeedHintClickHandler(
    private val fragment: Fragment, private val payload: Any?, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // 重置 LiveData 觀察、隱藏提示並播放飛出動畫
                val fragment = fragment as NewHomeFragment
                val binding = payload as MainScreenBinding
                // Observers that this view lifecycle attached to feedInvoiceResult are dropped
                // before the new request, so its result is not delivered to them.
                fragment.viewModel.feedInvoiceResult.removeObservers(fragment.viewLifecycleOwner)
                fragment.viewModel.getFeedResult(fragment.hostActivity)
                fragment.mainActivity?.setOverlayClickListener(true, null)
                binding.ivFeedInvHomeHint.visibility = View.GONE
                // The -140 dp and -130 dp offsets are converted to pixels before the fly
                // animation, whose end (or cancel) lifts the overlay set above.
                binding.ivFeedInvHomeFly.animate().setListener(NewHomeFragmentAnimatorListener(fragment))
                binding.ivFeedInvHomeFly.animateTo(-140.dpToPx().toFloat(), -130.dpToPx().toFloat(), endAction = FeedInvoiceHideAction(binding, fragment))
            }
            else -> {
                val fragment = fragment as TraditionManualFragment
                val viewModel = payload as HomeViewModel
                (value as FrontendWinningInfo?)?.let {
                    // Only a FetchMessageAction result, received while the fragment is offline,
                    // opens the dialog. Clearing the stored value to null afterwards means a later
                    // observer receives null, which the let above skips.
                    if (it.type is FetchMessageAction && fragment.offline) {
                        fragment.showWinningDialog()
                        viewModel.mutableWinningResult.setValue(null)
                        fragment.resetInputs()
                    }
                }
            }
        }
    }
}

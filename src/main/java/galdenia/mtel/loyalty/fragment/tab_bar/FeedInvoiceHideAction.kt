package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import databinding.FragmentNewHomeBinding

/**
 * Runs when the feed-invoice icon has flown off: the flying icon is hidden and put back at its
 * start offset for the next time it shows.
 */
class FeedInvoiceHideAction(
    private val binding: FragmentNewHomeBinding,
    private val fragment: NewHomeFragment
) : () -> Unit {
    override fun invoke() {
        binding.ivFeedInvHomeFly.visibility = View.GONE
        binding.ivFeedInvHomeFly.translationX = 0f
        binding.ivFeedInvHomeFly.translationY = 0f
    }
}

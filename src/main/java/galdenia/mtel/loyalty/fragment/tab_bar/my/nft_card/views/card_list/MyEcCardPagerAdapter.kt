/*
 * Maps each tab title to a page fragment by comparing it with localized title strings, so page
 * order follows the order of the title list rather than fixed positions.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import galdenia.mtel.loyalty.R

class MyEcCardPagerAdapter(
    val context: Context?,
    fragment: MyEcCardListFragment,
    private val tabList: List<String>,
    private val fromMyPage: Boolean
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        // One page per title, keeping the pager in step with the tabs the mediator creates.
        return tabList.size
    }

    override fun createFragment(position: Int): Fragment {
        // When context is null, every branch compares against null, so no title matches and each
        // page becomes a placeholder.
        return when (val title = tabList[position]) {
            context?.getString(R.string.nft_hot_sale_title) -> {
                MyEcCardHotSaleFragment().also {
                    // The hot-sale page's hasLoaded flag controls whether BannerListObserver logs
                    // banner events.
                    it.hasLoaded = fromMyPage
                }
            }

            context?.getString(R.string.nft_my_card_title) -> {
                MyEcCardActivatedFragment()
            }

            context?.getString(R.string.nft_expired_title) -> {
                MyEcCardExpiredFragment()
            }

            else -> {
                PlaceholderFragment()
            }

        }
    }
}

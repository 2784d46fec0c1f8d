/*
 * Supplies the four pages of the explore pager. Position 0 is a featured page and the other three
 * are act list pages. Each page is told its position, and each list page is also told which list
 * to show.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import androidx.viewpager2.adapter.FragmentStateAdapter
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.actlist.ExploreActListFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.featured.ExploreFeaturedFragment

class ExploreMainPagerAdapter(
    fragmentManager: FragmentManager,
    val lifecycle: Lifecycle,
) : FragmentStateAdapter(
    fragmentManager,
    lifecycle,
) {
    override fun getItemCount(): Int {
        // This count must match the branches in createFragment, because every position above 2
        // becomes the expired list.
        return 4
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ExploreFeaturedFragment().apply {
                arguments = Bundle().apply {
                    putInt("ARG_TAB_POSITION", position)
                }
            }

            // This tab takes its list type from the browsed tab's label, while the other two list
            // tabs pass literal strings.
            1 -> ExploreActListFragment().apply {
                arguments = Bundle().apply {
                    putInt("ARG_TAB_POSITION", position)
                    putString("ARG_LIST_TYPE", ExploreMainViewModel.ExploreListTab.BrowsedTab.label)
                }
            }

            2 -> ExploreActListFragment().apply {
                arguments = Bundle().apply {
                    putInt("ARG_TAB_POSITION", position)
                    putString("ARG_LIST_TYPE", "IN_PROGRESS")
                }
            }

            else -> ExploreActListFragment().apply {
                // This branch is reached only for position 3 while the count is four.
                arguments = Bundle().apply {
                    putInt("ARG_TAB_POSITION", position)
                    putString("ARG_LIST_TYPE", "EXPIRED")
                }
            }
        }
    }
}

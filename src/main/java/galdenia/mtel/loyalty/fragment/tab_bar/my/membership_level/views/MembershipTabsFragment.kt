package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import galdenia.mtel.loyalty.R

/**
 * The membership page: two tabs over a pager, the level page and the second page of
 * MyLevelRankingPagerAdapter, titled by TabBarConfigurator.
 */
class MembershipTabsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_membership_tabs, container, false)
        val viewPager = view.findViewById<ViewPager2>(R.id.membership_pager)
        viewPager.adapter = MyLevelRankingPagerAdapter(this)
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.membership_tabs), viewPager, TabBarConfigurator(this)).attach()
        return view
    }
}

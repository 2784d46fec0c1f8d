/*
 * Gives each tab that the mediator creates a custom layout and labels it with the title at the
 * same position in the fragment's tabList.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import galdenia.mtel.loyalty.R

class TabTitleConfigurator(private val fragment: MyEcCardListFragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.tab_bar_list_item)
        // tabList must hold at least as many entries as the pager has pages, since it is indexed
        // by the tab's position.
        tab.customView?.findViewById<TextView>(R.id.textView)?.text = fragment.tabList[position]
    }
}

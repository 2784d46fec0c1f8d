/*
 * Gives every tab the nft_card_tab custom view and a label chosen from the fragment's cardType,
 * which must already be set when the mediator attaches.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_detail

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import galdenia.mtel.loyalty.R

class TabTitleProvider(private val fragment: NftCardDetailFragment): TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.nft_card_tab)
        tab.customView?.apply {
            findViewById<TextView>(R.id.tab_name)?.apply {
                // benefit and luckyTissue get available and expired tabs, and luckimon gets dex
                // and stamp; a position past 1, or any other type, including the empty one left
                // when no arguments arrive, yields a blank label.
                text = when(fragment.cardType) {
                    "benefit", "luckyTissue" -> listOf(fragment.resources.getString(R.string.nft_card_tab_item_available), fragment.resources.getString(R.string.nft_card_tab_item_expired)).getOrElse(position) { "" }
                    "luckimon" -> listOf(fragment.resources.getString(R.string.nft_card_tab_item_dex), fragment.resources.getString(R.string.nft_card_tab_item_stamp)).getOrElse(position) { "" }
                    else -> ""
                }
            }
        }
    }
}

/*
 * Supplies TabLayoutMediator with a strategy that titles each tab with the name of the category at
 * that position.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import galdenia.mtel.loyalty.model.monster_day.BookCategory

class CategoryTabsCallback(private val categories: List<BookCategory>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Position must lie within categories.
        tab.setText(categories[position].name)
    }
}

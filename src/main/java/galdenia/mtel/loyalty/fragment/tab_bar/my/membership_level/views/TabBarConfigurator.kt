/*
 * Serves two roles from one owner object. As a swipe menu creator it adds a "more" button and a
 * blank spacer, and as a tab strategy it titles the tabs. The owner is cast on each call, so menu
 * creation needs a Context and tab setup needs a MembershipTabsFragment.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import android.content.Context
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import com.baoyz.swipemenulistview.SwipeMenu
import com.baoyz.swipemenulistview.SwipeMenuItem
import com.baoyz.swipemenulistview.SwipeMenuCreator

/**
 * 分頁標題設定與選單建立；[owner] 在建立選單時為 [Context]，設定分頁標題時為 [MembershipTabsFragment]。
 */
internal class TabBarConfigurator(private val owner: Any) : TabLayoutMediator.TabConfigurationStrategy, SwipeMenuCreator {

    override fun onCreateMenu(menu: SwipeMenu) {
        val context = owner as Context
        // 更多 (外層按鈕)
        val moreItem = SwipeMenuItem()
        val title = context.getString(R.string.more01)
        val paint = Paint()
        paint.textSize = 16f
        // 按鈕寬度為文字寬度加上 16
        moreItem.width = (paint.measureText(title).toInt() + 16).dpToPx()
        moreItem.title = title
        moreItem.titleSize = 16
        moreItem.titleColor = ContextCompat.getColor(context, R.color.menu_more_title)
        val items = menu.items
        items.add(moreItem)

        // 右側留白
        val spacerItem = SwipeMenuItem()
        spacerItem.width = 24.dpToPx()
        items.add(spacerItem)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = owner as MembershipTabsFragment
        // Positions 0 and 1 get the levels and membership badge titles, and any other position
        // gets an empty title.
        tab.setText(
            when (position) {
                0 -> fragment.requireContext().getString(R.string.levels)

                1 -> fragment.requireContext().getString(R.string.membership_badge)

                else -> ""
            }
        )
    }
}

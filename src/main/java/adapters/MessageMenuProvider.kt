/*
 * Builds the swipe menu for each row. Index 0 is a 60dp item titled message_menu_title, with text
 * size 18 and the menu_more_title color. Index 1 is a 16dp item with no title.
 */
package adapters

import android.content.Context

import androidx.core.content.ContextCompat

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx

import com.baoyz.swipemenulistview.SwipeMenu
import com.baoyz.swipemenulistview.SwipeMenuCreator
import com.baoyz.swipemenulistview.SwipeMenuItem

class MessageMenuProvider(val context: Context) : SwipeMenuCreator {
    override fun onCreateMenu(menu: SwipeMenu) {
        val delete = SwipeMenuItem().apply {
            width = 60.dpToPx()
            title = context.getString(R.string.message_menu_title)
            titleSize = 18
            titleColor = ContextCompat.getColor(context, R.color.menu_more_title)
        }
        menu.items.add(delete)
        menu.items.add(SwipeMenuItem().apply { width = 16.dpToPx() })
    }
}

package adapters

import android.content.Context

import androidx.core.content.ContextCompat

import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx

import swipemenu.SwipeMenuEntry
import swipemenu.SwipeMenuMaker
import swipemenu.SwipeMenuModel

/**
 * Each swipe menu gets a 60 dp delete entry followed by a 16 dp entry with no title.
 */
class MessageMenuProvider(val context: Context) : SwipeMenuMaker {
    override fun onCreateMenu(menu: SwipeMenuModel) {
        val delete = SwipeMenuEntry().apply {
            width = dpToPx(60)
            title = context.getString(2131952074)
            titleSize = 18
            titleColor = ContextCompat.getColor(context, 2131099887)
        }
        menu.items.add(delete)
        menu.items.add(SwipeMenuEntry().apply { width = dpToPx(16) })
    }
}

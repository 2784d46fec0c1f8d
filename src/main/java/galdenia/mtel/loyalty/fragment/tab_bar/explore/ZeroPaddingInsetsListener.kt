/*
 * On each insets dispatch, this listener clears all four paddings of the view and returns the
 * insets untouched. It also acts as a SwipeMenuCreator that adds no menu items.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.baoyz.swipemenulistview.SwipeMenu
import com.baoyz.swipemenulistview.SwipeMenuCreator

class ZeroPaddingInsetsListener : OnApplyWindowInsetsListener, SwipeMenuCreator {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        v.setPadding(0, 0, 0, 0)
        return insets
    }

    override fun onCreateMenu(menu: SwipeMenu) {}
}

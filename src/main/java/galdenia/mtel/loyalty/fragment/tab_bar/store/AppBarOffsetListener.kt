/*
 * Enables the store's pull-to-refresh only while the app bar is fully expanded, by reacting to
 * every offset change the app bar reports through the fragment's binding.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import com.google.android.material.appbar.AppBarLayout

class AppBarOffsetListener(val fragment: StoreFragment) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        fragment.binding.apply {
            swipeRefresh.apply {
                //AppBar 完全展開時才允許下拉刷新
                when (verticalOffset) {
                    0 -> {
                        isEnabled = true
                        // Clears any earlier disallow-intercept request on the refresh layout and
                        // its parents, so the now-enabled layout can pick up downward drags again.
                        requestDisallowInterceptTouchEvent(false)
                    } else -> {
                        isEnabled = false
                    }
                }
            }
        }
    }
}

/*
 * Forwards a click on a viewed item's row to the adapter's itemClickAction, passing the item
 * captured at construction.
 */
package app.explore.ui

import android.view.View
import galdenia.mtel.loyalty.model.explore.ExploreViewedItem

/**
 * Click listener for viewed items
 */
class ExploreViewedClickListener(
    val adapter: ExploreViewedAdapter,
    val item: ExploreViewedItem,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClickAction(item)
    }
}

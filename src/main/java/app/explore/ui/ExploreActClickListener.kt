/*
 * Forwards a click on an act item's view to the adapter's itemClickAction, passing the item
 * captured at construction.
 */
package app.explore.ui

import android.view.View
import galdenia.mtel.loyalty.model.explore.ExploreActItem

/**
 * Click listener for act items
 */
class ExploreActClickListener(
    val adapter: ExploreActListAdapter,
    val item: ExploreActItem,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClickAction(item)
    }
}

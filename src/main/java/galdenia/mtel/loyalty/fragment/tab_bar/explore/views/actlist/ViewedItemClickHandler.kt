/*
 * Forwards a tapped viewed item to handleTransferAction, using the event value and transfer stored
 * on the item itself rather than fixed ones.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.actlist

import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleTransferAction
import galdenia.mtel.loyalty.model.explore.ExploreViewedItem

internal class ViewedItemClickHandler(
    private val fragment: ExploreActListFragment
) : (ExploreViewedItem) -> Unit {
    override fun invoke(item: ExploreViewedItem) {
        handleTransferAction(fragment.context, item.event, item.transfer)
    }
}

/*
 * Turns a tapped act list item into a navigation request through handleTransferAction, passing the
 * fixed event value 1 and a Transfer that carries the item's actId.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.actlist

import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleTransferAction
import galdenia.mtel.loyalty.model.explore.ExploreActItem
import galdenia.mtel.loyalty.model.page_no.Transfer

internal class ActItemClickHandler(
    private val fragment: ExploreActListFragment
) : (ExploreActItem) -> Unit {
    override fun invoke(item: ExploreActItem) {
        handleTransferAction(
            fragment.context, 1,
            Transfer(pageNo = "E02", actId = item.actId)
        )
    }
}

/*
 * Maps a viewed explore item to its offset, as a function returning Int.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import galdenia.mtel.loyalty.model.explore.ExploreViewedItem

class ExploreViewedItemOffsetMapper : Function1<ExploreViewedItem, Int> {
    override fun invoke(item: ExploreViewedItem): Int = item.offset
}

package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import galdenia.mtel.loyalty.model.explore.ExploreViewedItem

/**
 * Offset extractor for viewed items, matching the ones for ExploreActItem.
 */
class ExploreViewedItemOffsetMapper : Function1<ExploreViewedItem, String> {
    override fun invoke(item: ExploreViewedItem): String = item.offset
}

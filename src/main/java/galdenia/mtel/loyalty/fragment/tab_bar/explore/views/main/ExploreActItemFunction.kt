package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import galdenia.mtel.loyalty.model.explore.ExploreActItem

// Keeps only items that have not expired.
class ExploreActItemFunction : Function1<ExploreActItem, Boolean> {
    /**
     * Acts as a predicate: returning false removes the item from the result.
     */
    override fun invoke(item: ExploreActItem): Boolean = !item.isExpired()
}

/*
 * Selects an explore act item's offset; it returns the same value as the offset mapper.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import galdenia.mtel.loyalty.model.explore.ExploreActItem

class ExploreActItemOffsetSelector : Function1<ExploreActItem, Int> {
    override fun invoke(item: ExploreActItem): Int = item.offset
}

/*
 * Maps an explore act item to its offset, as a plain function returning Int.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import galdenia.mtel.loyalty.model.explore.ExploreActItem

class ExploreActItemOffsetMapper : Function1<ExploreActItem, Int> {
    override fun invoke(item: ExploreActItem): Int = item.offset
}

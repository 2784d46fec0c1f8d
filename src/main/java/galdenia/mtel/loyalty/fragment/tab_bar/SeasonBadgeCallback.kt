/*
 * Kind 0 takes a view click and does nothing more. Other kinds report whether a SeasonBadgePeriod
 * is expired, returning the result of isExpiredPeriod instead of Unit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import galdenia.mtel.loyalty.model.membership_level.SeasonBadgeCategory
import galdenia.mtel.loyalty.model.membership_level.SeasonBadgePeriod

class SeasonBadgeCallback(
    private val kind: Int
): Function1<Any?, Any> {

    override operator fun invoke(it: Any?): Any = when (kind) {
        0 -> {
            it as View
            Unit
        }
        else -> {
            // The argument must be a SeasonBadgePeriod or the cast throws.
            SeasonBadgeCategory.isExpiredPeriod(it as SeasonBadgePeriod)
        }
    }
}

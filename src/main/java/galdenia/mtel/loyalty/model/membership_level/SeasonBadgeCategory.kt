/*
 * Gson maps a badge category with its description and its periods. activatePeriodList filters
 * those periods against the current calendar year.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class SeasonBadgeCategory(
    @SerializedName("category_name")
    override val categoryName: String,
    @SerializedName("category_desc")
    val categoryDescription: String,
    @SerializedName("period_list")
    val periodList: List<SeasonBadgePeriod>
) : BadgeCategoryTypes(categoryName) {
    // Drops past periods that have no badges
    val activatePeriodList: List<SeasonBadgePeriod>
        get() = periodList.toMutableList().apply {
            // This runs on a fresh copy, so periodList is left untouched, and the result is
            // rebuilt on every read.
            removeAll {
                // The year is compared as text. In 2021 an empty "2021" period stays, while an
                // empty "2020" period is removed.
                it.period != Calendar.getInstance().get(Calendar.YEAR).toString() && it.badges.isEmpty()
            }
        }

    companion object {
        // A past period with no badges; activatePeriodList drops these.
        fun isExpiredPeriod(it: SeasonBadgePeriod): Boolean =
            it.period != Calendar.getInstance().get(Calendar.YEAR).toString() && it.badges.isEmpty()
    }
}

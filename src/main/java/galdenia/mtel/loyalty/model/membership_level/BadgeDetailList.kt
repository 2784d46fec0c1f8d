/*
 * Wraps the badge_list JSON array so Gson parses it into BadgeDetail items.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

data class BadgeDetailList(
        @field:SerializedName("badge_list")
        val badgeList: List<BadgeDetail>
)

/*
 * Gson-mapped payload pairing the "badge_list" achievement badges with the "badge_showing_list"
 * new badges.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

data class MyPageInfoBadge(
    @SerializedName("badge_list") val achievementBadgeList : List<AchievementBadge>,
    @SerializedName("badge_showing_list") val newBadgeList : List<NewBadge>
)

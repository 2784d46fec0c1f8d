/*
 * Holds the three badge categories, season, achievement and mystery, which Gson fills from the
 * matching JSON keys.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

data class MyBadgeGallery(
        @SerializedName("season_badges")
        val seasonBadgeCategory: SeasonBadgeCategory,
        @SerializedName("achievement_badges")
        val achievementBadgeCategory: AchievementBadgeCategory,
        @SerializedName("mystery_badges")
        val mysteryBadgeCategory: MysteryBadgeCategory
)

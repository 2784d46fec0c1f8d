package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName as SkipClickListener

/**
 * Holds exactly one season, one achievement and one mystery category.
 */
data class MyBadgeGallery(
        @SkipClickListener("season_badges")
        val seasonBadgeCategory: SeasonBadgeCategory,
        @SkipClickListener("achievement_badges")
        val achievementBadgeCategory: AchievementBadgeCategory,
        @SkipClickListener("mystery_badges")
        val mysteryBadgeCategory: MysteryBadgeCategory
)

package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * categoryName is overridden so its JsonKey annotation lands on this class's own field.
 */
data class AchievementBadgeCategory(
        @field:JsonKey("category_name")
        override val categoryName: String,
        @field:JsonKey("badges")
        val badges: List<AchievementBadge>
) : BadgeCategoryTypes(categoryName)

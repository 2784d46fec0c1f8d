package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

/**
 * categoryName is overridden so its SerializedName annotation lands on this class's own field.
 */
data class AchievementBadgeCategory(
        @field:SerializedName("category_name")
        override val categoryName: String,
        @field:SerializedName("badges")
        val badges: List<AchievementBadge>
) : BadgeCategoryTypes(categoryName)

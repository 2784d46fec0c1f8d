package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Progress arrives as a numerator/denominator pair, both read unchanged from JSON.
 */
data class AchievementBadge(
        @field:JsonKey("badge_level_id")
        val id: Int,
        @field:JsonKey("badge_name")
        val name: String,
        @field:JsonKey("badge_img")
        val imageUrl: String,
        @field:JsonKey("badge_progress_bar_denominator")
        val progressDenominator: Int,
        @field:JsonKey("badge_progress_bar_numerator")
        val progressNumerator: Int
)

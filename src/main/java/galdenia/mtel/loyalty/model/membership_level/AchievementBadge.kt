/*
 * Gson maps each snake_case JSON key onto this badge's Kotlin properties through field-level
 * SerializedName annotations.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

/**
 * Progress stays as two raw Ints; no ratio or zero-denominator check happens here.
 */
data class AchievementBadge(
        @field:SerializedName("badge_level_id")
        val id: Int,
        @field:SerializedName("badge_name")
        val name: String,
        @field:SerializedName("badge_img")
        val imageUrl: String,
        @field:SerializedName("badge_progress_bar_denominator")
        val progressDenominator: Int,
        @field:SerializedName("badge_progress_bar_numerator")
        val progressNumerator: Int
)

/*
 * Holds one badge level as Gson parses it from JSON, the raw form that the BadgeDetailKt extension
 * functions turn into mystery, season or achievement detail models.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

/**
 * Both image keys are kept here: badge_img becomes collectedImage and badge_grey_img becomes
 * uncollectedImage.
 */
data class BadgeDetail(
    @field:SerializedName("badge_level_id")
    val levelId: Int,
    @field:SerializedName("badge_level_name")
    val levelName: String,
    @field:SerializedName("badge_description")
    val levelDescription: String,
    @field:SerializedName("badge_img")
    val collectedImage: String,
    @field:SerializedName("badge_grey_img")
    val uncollectedImage: String,
    @field:SerializedName("collected")
    val isCollected: Boolean,
    @field:SerializedName("badge_progress_upper_bound")
    val progressUpperBound: Int,
    @field:SerializedName("badge_progress_value")
    val progress: Int,
    @field:SerializedName("seasons")
    val seasons: List<String>
)

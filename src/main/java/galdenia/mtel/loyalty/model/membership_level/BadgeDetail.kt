package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * One payload shape serves mystery, season and achievement badges. The BadgeDetailKt converters
 * pick the fields each kind uses.
 */
data class BadgeDetail(
    @field:JsonKey("badge_level_id")
    val levelId: Int,
    @field:JsonKey("badge_level_name")
    val levelName: String,
    @field:JsonKey("badge_description")
    val levelDescription: String,
    @field:JsonKey("badge_img")
    val collectedImage: String,
    @field:JsonKey("badge_grey_img")
    val uncollectedImage: String,
    @field:JsonKey("collected")
    val isCollected: Boolean,
    @field:JsonKey("badge_progress_upper_bound")
    val progressUpperBound: Int,
    @field:JsonKey("badge_progress_value")
    val progress: Int,
    @field:JsonKey("seasons")
    val seasons: List<String>
)

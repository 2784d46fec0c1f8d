/*
 * Describes one membership level parsed by Gson: its title, integer experience bounds, coloured
 * and grey icons, description, percentage range and a current-level flag.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

/**
 * percentageRange is a String, so any numeric use has to parse it first.
 */
data class ExpLevel(
    @field:SerializedName("level_title")
    val levelTitle: String,
    @field:SerializedName("lower_bound")
    val lowerBound: Int,
    @field:SerializedName("upper_bound")
    val upperBound: Int,
    @field:SerializedName("icon")
    val icon: String,
    @field:SerializedName("icon_grey")
    val iconGrey: String,
    @field:SerializedName("level_description")
    val levelDescription: String,
    @field:SerializedName("percentage_range")
    val percentageRange: String,
    @field:SerializedName("is_current_level")
    val isCurrentLevel: Boolean
)

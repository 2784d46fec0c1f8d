/*
 * Gson maps a badge level's name and icon, plus whether the member has obtained it.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

data class SeasonBadgeTier(
    @SerializedName("is_member_get")
    val isMemberGet: Boolean,
    @SerializedName("level_name")
    val levelName: String,
    @SerializedName("icon")
    val icon: String
)

/*
 * Gson maps a progress percentage along with the badge tier it refers to.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

data class SeasonProgressPercent(
    @SerializedName("percent")
    val percent: Float,
    @SerializedName("badge")
    val badge: SeasonBadgeTier
)

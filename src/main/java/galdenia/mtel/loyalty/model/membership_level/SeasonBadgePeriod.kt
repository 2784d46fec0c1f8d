/*
 * Gson maps a period label together with the badges listed for it.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

data class SeasonBadgePeriod(
    @SerializedName("period")
    val period: String,
    @SerializedName("badges")
    val badges: List<SeasonBadge>
)

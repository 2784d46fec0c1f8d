package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Envelope for the badge_list array of BadgeDetail entries.
 */
data class BadgeDetailList(
        @field:JsonKey("badge_list")
        val badgeList: List<BadgeDetail>
)

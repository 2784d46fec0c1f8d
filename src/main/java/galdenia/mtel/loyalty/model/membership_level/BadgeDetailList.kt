package galdenia.mtel.loyalty.model.membership_level

import json.JsonKey

/**
 * Envelope for the badge_list array of BadgeDetail entries.
 */
data class BadgeDetailList(
        @field:JsonKey("badge_list")
        val badgeList: List<BadgeDetail>
)

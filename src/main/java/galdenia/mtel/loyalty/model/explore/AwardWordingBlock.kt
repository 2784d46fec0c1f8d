package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All three fields are non-null, unlike the nullable backing fields in
 * ExploreCampaignZoneResponse.
 */
data class AwardWordingBlock(
    @JsonField("prefix")
    val prefix: String,
    @JsonField("award_name")
    val awardName: String,
    @JsonField("award_icon")
    val awardIcon: String
)

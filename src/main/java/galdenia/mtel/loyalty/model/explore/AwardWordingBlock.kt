/*
 * Holds the wording of one award as three Gson-mapped strings: a prefix, the award name and an
 * icon.
 */
package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName

data class AwardWordingBlock(
    @SerializedName("prefix")
    val prefix: String,
    @SerializedName("award_name")
    val awardName: String,
    @SerializedName("award_icon")
    val awardIcon: String
)

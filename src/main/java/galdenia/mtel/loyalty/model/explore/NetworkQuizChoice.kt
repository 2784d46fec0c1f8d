/*
 * One answer option of a quiz; its vote count and member choice flag are var, so holders can
 * change them after parsing.
 */
package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName

data class NetworkQuizChoice(
    @SerializedName("items_id")
    val choiceId: Int,

    @SerializedName("content")
    val content: String,

    @SerializedName("answered_count")
    var answeredCount: Int,

    @SerializedName("is_member_chose")
    var isMemberChose: Boolean
)

package galdenia.mtel.loyalty.model.more

import com.google.gson.annotations.SerializedName

/**
 * One feedback category; the spinner shows its name.
 */
data class FeedbackListData(
    @SerializedName("type") val type: String = "",
    @SerializedName("name") val name: String = ""
) {
    override fun toString(): String = name
}

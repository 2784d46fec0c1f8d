package galdenia.mtel.loyalty.model.message_center

import com.google.gson.annotations.SerializedName

/**
 * One page of a channel's messages; hasMore tells whether older messages remain.
 */
data class GetChannelMessages(
    @SerializedName("messages") val messages: List<Messages> = emptyList(),
    @SerializedName("has_more") val hasMore: Boolean = false
)

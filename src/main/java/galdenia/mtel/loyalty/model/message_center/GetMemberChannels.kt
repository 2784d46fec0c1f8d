/*
 * Gson answer listing the member's message channels, empty by default.
 */
package galdenia.mtel.loyalty.model.message_center

import com.google.gson.annotations.SerializedName

data class GetMemberChannels(
    @SerializedName("channels") val channels: List<MessageChannelItem> = emptyList()
)

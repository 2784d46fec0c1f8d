/*
 * Read by Gson and passed between screens as a Parcelable. Every field but latestAt defaults to
 * zero or empty, so a row can be built from a partial answer. latestAt may be null.
 */
package galdenia.mtel.loyalty.model.message_center

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One row of the message center's channel list.
 */
@Parcelize
data class MessageChannelItem(
    @SerializedName("channel_id") val channelId: Int = 0,
    @SerializedName("channel_name") val channelName: String = "",
    @SerializedName("icon") val icon: String = "",
    @SerializedName("latest_text") val latestText: String = "",
    @SerializedName("latest_at") val latestAt: String? = null,
    @SerializedName("unread_count") val unreadCount: Int = 0,
    @SerializedName("offline_at") val offlineAt: String = "",
    @SerializedName("offline_text") val offlineText: String = ""
) : Parcelable {
    /**
     * True only for a positive count; zero or a negative value counts as none.
     */
    fun hasUnreadCount(): Boolean = unreadCount > 0
}

/*
 * Gson answer carrying an unread message count, zero when absent.
 */
package galdenia.mtel.loyalty.model.message_center

import com.google.gson.annotations.SerializedName

data class GetUnreadCount(
    @SerializedName("unread_count") val unreadCount: Int = 0
)

/*
 * Gson model for simple mode, carrying a list of notice dialogs, each deserialized as a
 * NoticeDialogInfo.
 */
package galdenia.mtel.loyalty.model.offline

import com.google.gson.annotations.SerializedName

data class SimpleModeInfo(
    @SerializedName("noticeDialog")
    val noticeDialog: List<NoticeDialogInfo>
)

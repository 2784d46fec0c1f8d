package galdenia.mtel.loyalty.model.offline

import com.google.gson.annotations.SerializedName as b_2

/**
 * The list itself is non-null, but it may still be empty.
 */
data class SimpleModeInfo(
    @b_2("noticeDialog")
    val noticeDialog: List<NoticeDialogInfo>
)

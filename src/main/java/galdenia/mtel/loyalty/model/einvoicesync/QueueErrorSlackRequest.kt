package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName

/**
 * SQS 錯誤資訊
 */
data class QueueErrorSlackRequest(
    /** 錯誤訊息 */
    @SerializedName("Message")
    val errorMsg: String?,
    /** 錯誤碼 */
    @SerializedName("Code")
    val errorCode: String?,
    /** 錯誤類型 */
    @SerializedName("Type")
    val errorType: String?,
)

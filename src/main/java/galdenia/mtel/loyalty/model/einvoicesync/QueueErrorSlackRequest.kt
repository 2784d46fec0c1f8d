package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName as JsonName

/**
 * SQS 錯誤資訊
 */
data class QueueErrorSlackRequest(
    /** 錯誤訊息 */
    @JsonName("Message")
    val errorMsg: String?,
    /** 錯誤碼 */
    @JsonName("Code")
    val errorCode: String?,
    /** 錯誤類型 */
    @JsonName("Type")
    val errorType: String?,
)

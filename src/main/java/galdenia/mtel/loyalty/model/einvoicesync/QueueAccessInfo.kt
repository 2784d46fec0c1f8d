package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Parsed from the decrypted queue_access string by FetchEInvInfo.getQueueAccessInfo.
 */
data class QueueAccessInfo(
    @JsonName("accessKey")
    val accessKey: String,
    @JsonName("secretKey")
    val secretKey: String,
)

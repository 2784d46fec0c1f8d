package galdenia.mtel.loyalty.model.einvoicesync

import json.JsonName

/**
 * Parsed from the decrypted queue_access string by FetchEInvInfo.getQueueAccessInfo.
 */
data class QueueAccessInfo(
    @JsonName("accessKey")
    val accessKey: String,
    @JsonName("secretKey")
    val secretKey: String,
)

package galdenia.mtel.loyalty.model.page_no

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field has a default, so ExternalLinkResult() yields event 0 and a default Transfer.
 */
data class ExternalLinkResult(
    @JsonKey("event")
    val event: Int = 0,
    @JsonKey("transfer")
    val transfer: Transfer = Transfer(),
)

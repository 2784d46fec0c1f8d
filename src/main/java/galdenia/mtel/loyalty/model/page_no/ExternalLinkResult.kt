package galdenia.mtel.loyalty.model.page_no

import serialization.JsonKey

/**
 * Every field has a default, so ExternalLinkResult() yields event 0 and a default Transfer.
 */
data class ExternalLinkResult(
    @JsonKey("event")
    val event: Int = 0,
    @JsonKey("transfer")
    val transfer: Transfer = Transfer(),
)

/*
 * Gson fills this with an event code and its nested transfer target.
 */
package galdenia.mtel.loyalty.model.page_no

import com.google.gson.annotations.SerializedName

data class ExternalLinkResult(
    @SerializedName("event")
    val event: Int = 0,
    @SerializedName("transfer")
    val transfer: Transfer = Transfer(),
)

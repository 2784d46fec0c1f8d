/*
 * Holds one explore entry read from JSON by Gson; only icon and name have non-null types, and
 * showNotification alone has no SerializedName key.
 */
package galdenia.mtel.loyalty.model.explore

import galdenia.mtel.loyalty.model.page_no.Transfer
import com.google.gson.annotations.SerializedName

data class ExploreEntry(
    @SerializedName("entry_id") val entryId: Int?,
    @SerializedName("icon") val icon: String,
    @SerializedName("name") val name: String,
    @SerializedName("event") val event: Int?,
    @SerializedName("transfer") val transfer: Transfer?,
    @SerializedName("last_update_at_timestamp") val lastUpdateAt: Long?,
    val showNotification: Boolean = false
)

package galdenia.mtel.loyalty.model.explore

import galdenia.mtel.loyalty.model.page_no.Transfer
import com.google.gson.annotations.SerializedName as b_2

data class ExploreEntry(
    @b_2("entry_id") val entryId: Int?,
    @b_2("icon") val icon: String,
    @b_2("name") val name: String,
    @b_2("event") val event: Int?,
    @b_2("transfer") val transfer: Transfer?,
    @b_2("last_update_at_timestamp") val lastUpdateAt: Long?,
    val showNotification: Boolean = false
)

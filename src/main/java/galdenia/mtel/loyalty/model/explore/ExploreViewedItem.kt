/*
 * Maps one viewed explore module from JSON through Gson by SerializedName keys; transfer and hooks
 * are nullable, so any code reading them must handle their absence.
 */
package galdenia.mtel.loyalty.model.explore

import galdenia.mtel.loyalty.model.page_no.Transfer
import com.google.gson.annotations.SerializedName

data class ExploreViewedItem(
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("module_id")
    val moduleId: Int,
    @SerializedName("module_title")
    val moduleTitle: String,
    @SerializedName("module_img")
    val moduleImg: String,
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("content_id")
    val contentId: Int,
    @SerializedName("event")
    val event: Int,
    @SerializedName("transfer")
    val transfer: Transfer?,
    @SerializedName("hooks")
    val hooks: List<ExploreHookInfo>?
)

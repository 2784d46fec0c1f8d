package galdenia.mtel.loyalty.model.explore

import galdenia.mtel.loyalty.model.page_no.Transfer
import com.google.gson.annotations.SerializedName as b_2

/**
 * Only transfer and hooks may be null. Hooks has no empty-list fallback, so callers must
 * null-check it.
 */
data class ExploreViewedItem(
    @b_2("offset")
    val offset: Int,
    @b_2("module_id")
    val moduleId: Int,
    @b_2("module_title")
    val moduleTitle: String,
    @b_2("module_img")
    val moduleImg: String,
    @b_2("content_type")
    val contentType: String,
    @b_2("content_id")
    val contentId: Int,
    @b_2("event")
    val event: Int,
    @b_2("transfer")
    val transfer: Transfer?,
    @b_2("hooks")
    val hooks: List<ExploreHookInfo>?
)

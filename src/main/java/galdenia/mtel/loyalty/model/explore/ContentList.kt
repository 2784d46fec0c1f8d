/*
 * Maps one content entry from JSON by its Gson keys, bundling an item id, image, title, event
 * number, a Transfer, award wording and a countdown tag.
 */
package galdenia.mtel.loyalty.model.explore

import galdenia.mtel.loyalty.model.page_no.Transfer
import com.google.gson.annotations.SerializedName

/**
 * Only hooks is declared nullable, so callers must handle a null list there.
 */
data class ContentList(
    @SerializedName("item_id")
    val itemId: Int,
    @SerializedName("item_img")
    val itemImage: String,
    @SerializedName("item_title")
    val itemTitle: String,
    @SerializedName("event")
    val event: Int,
    @SerializedName("transfer")
    val transfer: Transfer,
    @SerializedName("award_wording_block")
    val awardWordingBlock: AwardWordingBlock,
    @SerializedName("act_countdown_tag")
    val actCountdownTag: String,
    @SerializedName("hooks")
    val hooks: List<ExploreHookInfo>?,
)

package galdenia.mtel.loyalty.model.explore

import galdenia.mtel.loyalty.model.page_no.Transfer
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only hooks may be null here; transfer and awardWordingBlock are required non-null objects.
 */
data class ContentList(
    @JsonField("item_id")
    val itemId: Int,
    @JsonField("item_img")
    val itemImage: String,
    @JsonField("item_title")
    val itemTitle: String,
    @JsonField("event")
    val event: Int,
    @JsonField("transfer")
    val transfer: Transfer,
    @JsonField("award_wording_block")
    val awardWordingBlock: AwardWordingBlock,
    @JsonField("act_countdown_tag")
    val actCountdownTag: String,
    @JsonField("hooks")
    val hooks: List<ExploreHookInfo>?,
)

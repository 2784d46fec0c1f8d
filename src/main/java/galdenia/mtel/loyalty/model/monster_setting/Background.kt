package galdenia.mtel.loyalty.model.monster_setting

import com.google.gson.annotations.SerializedName as JsonName

/**
 * isSelected and subBackground have no JSON key and default to false and null, so a newly built
 * instance starts unselected with no sub-background.
 */
data class Background(
    @JsonName("background_id")
    val id: Int,
    @JsonName("img")
    val image: String,
    @JsonName("lottie")
    val lottie: String,
    @JsonName("has_lottie")
    val hasLottie: Boolean,
    @JsonName("is_using")
    var isUsing: Boolean,

    @JsonName("background_set_id")
    val setId: Int,
    @JsonName("title")
    val title: String,
    @JsonName("is_set")
    val isSet: Boolean,
    @JsonName("is_owned")
    val isOwned: Boolean,
    @JsonName("is_hot")
    val isHot: Boolean,
    @JsonName("m_coin_price")
    val coinPrice: Int,
    @JsonName("nt_price")
    val ntPrice: Int,
    @JsonName("transfer")
    val transfer: BackgroundTransfer,
    var isSelected: Boolean = false,
    var subBackground: SubBackground? = null
)

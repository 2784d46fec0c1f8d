package galdenia.mtel.loyalty.model.monster_setting

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Because setId follows the defaulted isSelected, callers relying on that default must pass setId
 * by name.
 */
data class SubBackgroundItem(
    @JsonField("background_id")
    val id:Int,
    @JsonField("img")
    var image: String,
    @JsonField("lottie")
    var lottie: String,
    @JsonField("has_lottie")
    var hasLottie: Boolean,
    @JsonField("is_using")
    val isUsing: Boolean,
    var isOwned: Boolean,
    var coinPrice: Int,
    var ntPrice: Int,
    var transfer: BackgroundTransfer,
    var isSelected: Boolean = false,
    var setId: Int
)

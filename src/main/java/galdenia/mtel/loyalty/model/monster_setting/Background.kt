/*
 * Gson-mapped background item for the monster setting screen, combining ownership, coin and NT
 * prices, a lottie flag and a transfer target; toPreviewBackground reads it to build a
 * PreviewBackground.
 */
package galdenia.mtel.loyalty.model.monster_setting

import com.google.gson.annotations.SerializedName

/**
 * isSelected and subBackground carry no SerializedName; they are mutable and default to false and
 * null.
 */
data class Background(
    @SerializedName("background_id")
    val id: Int,
    @SerializedName("img")
    val image: String,
    @SerializedName("lottie")
    val lottie: String,
    @SerializedName("has_lottie")
    val hasLottie: Boolean,
    @SerializedName("is_using")
    var isUsing: Boolean,

    @SerializedName("background_set_id")
    val setId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("is_set")
    val isSet: Boolean,
    @SerializedName("is_owned")
    val isOwned: Boolean,
    @SerializedName("is_hot")
    val isHot: Boolean,
    @SerializedName("m_coin_price")
    val coinPrice: Int,
    @SerializedName("nt_price")
    val ntPrice: Int,
    @SerializedName("transfer")
    val transfer: BackgroundTransfer,
    var isSelected: Boolean = false,
    var subBackground: SubBackground? = null
)

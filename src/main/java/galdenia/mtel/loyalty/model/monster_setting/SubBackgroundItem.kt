/*
 * One background entry parsed from JSON; isOwned, coinPrice, ntPrice, transfer, isSelected and
 * setId have no SerializedName key, so Gson reads them only under their Kotlin names.
 */
package galdenia.mtel.loyalty.model.monster_setting

import com.google.gson.annotations.SerializedName

data class SubBackgroundItem(
    @SerializedName("background_id")
    val id:Int,
    @SerializedName("img")
    var image: String,
    @SerializedName("lottie")
    var lottie: String,
    @SerializedName("has_lottie")
    var hasLottie: Boolean,
    @SerializedName("is_using")
    val isUsing: Boolean,
    var isOwned: Boolean,
    var coinPrice: Int,
    var ntPrice: Int,
    var transfer: BackgroundTransfer,
    var isSelected: Boolean = false,
    var setId: Int
)

package galdenia.mtel.loyalty.model.monster_setting

import com.google.gson.annotations.SerializedName

/**
 * isOwned, coinPrice, ntPrice and transfer are keyed at set level; SubBackgroundItem has
 * same-named fields without SerializedName keys.
 */
data class SubBackground(
    @SerializedName("title")
    val title: String,
    @SerializedName("set_description")
    val setDescription: String,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("is_owned")
    val isOwned: Boolean,
    @SerializedName("m_coin_price")
    val coinPrice: Int,
    @SerializedName("nt_price")
    val ntPrice: Int,
    @SerializedName("backgrounds")
    val backgrounds: List<SubBackgroundItem>,
    @SerializedName("transfer")
    val transfer: BackgroundTransfer
)

package galdenia.mtel.loyalty.model.monster_setting

import com.google.gson.annotations.SerializedName as JsonField

/**
 * isOwned, coinPrice, ntPrice and transfer are keyed at set level; SubBackgroundItem has
 * same-named fields without JsonField keys.
 */
data class SubBackground(
    @JsonField("title")
    val title: String,
    @JsonField("set_description")
    val setDescription: String,
    @JsonField("amount")
    val amount: Int,
    @JsonField("is_owned")
    val isOwned: Boolean,
    @JsonField("m_coin_price")
    val coinPrice: Int,
    @JsonField("nt_price")
    val ntPrice: Int,
    @JsonField("backgrounds")
    val backgrounds: List<SubBackgroundItem>,
    @JsonField("transfer")
    val transfer: BackgroundTransfer
)

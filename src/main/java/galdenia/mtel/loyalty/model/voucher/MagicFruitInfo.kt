package galdenia.mtel.loyalty.model.voucher

import com.google.gson.annotations.SerializedName as b_2

/**
 * Its annotation string "img_url" differs from the "image_url" used by MonsterListItem.
 */
data class MagicFruitInfo(
    @b_2("count") val count: Int,
    @b_2("img_url") val imgUrl: String
)

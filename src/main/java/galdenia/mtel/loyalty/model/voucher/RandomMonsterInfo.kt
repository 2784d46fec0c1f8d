package galdenia.mtel.loyalty.model.voucher

import com.google.gson.annotations.SerializedName as b_2

/**
 * Like MagicFruitInfo without count, and also uses the "img_url" annotation string.
 */
data class RandomMonsterInfo(
    @b_2("name") val name: String,
    @b_2("img_url") val imgUrl: String
)

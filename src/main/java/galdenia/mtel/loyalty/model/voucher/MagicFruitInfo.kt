/*
 * Gson-mapped magic fruit count with its image URL from JSON.
 */
package galdenia.mtel.loyalty.model.voucher

import com.google.gson.annotations.SerializedName

data class MagicFruitInfo(
    @SerializedName("count") val count: Int,
    @SerializedName("img_url") val imgUrl: String
)

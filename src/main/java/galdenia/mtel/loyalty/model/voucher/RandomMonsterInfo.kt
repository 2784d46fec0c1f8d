/*
 * Monster name and image URL, mapped by Gson from name and img_url.
 */
package galdenia.mtel.loyalty.model.voucher

import com.google.gson.annotations.SerializedName

data class RandomMonsterInfo(
    @SerializedName("name") val name: String,
    @SerializedName("img_url") val imgUrl: String
)

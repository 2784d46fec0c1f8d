/*
 * Gson-parsed monster option: type and typeId identify it, with a name, an image URL and the isOwn
 * flag.
 */
package galdenia.mtel.loyalty.model.voucher

import com.google.gson.annotations.SerializedName

data class MonsterListItem(
    @SerializedName("type") val type: String,
    @SerializedName("type_id") val typeId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("is_own") val isOwn: Boolean,
    @SerializedName("image_url") val imageUrl: String
)

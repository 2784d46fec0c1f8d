/*
 * Pairs a monster type with its typeId under matching Gson keys.
 */
package galdenia.mtel.loyalty.model.voucher

import com.google.gson.annotations.SerializedName

data class MonsterSelectedList(
    @SerializedName("type") val type: String,
    @SerializedName("type_id") val typeId: Int
)

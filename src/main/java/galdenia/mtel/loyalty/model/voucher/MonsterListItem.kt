package galdenia.mtel.loyalty.model.voucher

import com.google.gson.annotations.SerializedName as b_2

/**
 * Data class equality compares all five properties, isOwn and imageUrl included.
 */
data class MonsterListItem(
    @b_2("type") val type: String,
    @b_2("type_id") val typeId: Int,
    @b_2("name") val name: String,
    @b_2("is_own") val isOwn: Boolean,
    @b_2("image_url") val imageUrl: String
)

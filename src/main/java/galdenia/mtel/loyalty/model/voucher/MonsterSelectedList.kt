package galdenia.mtel.loyalty.model.voucher

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds only type and typeId, the first two MonsterListItem properties.
 */
data class MonsterSelectedList(
    @b_2("type") val type: String,
    @b_2("type_id") val typeId: Int
)

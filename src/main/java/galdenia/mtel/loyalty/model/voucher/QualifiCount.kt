package galdenia.mtel.loyalty.model.voucher

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both counts are plain Ints, and this class puts no range on them.
 */
data class QualifiCount(
    @b_2("monster") val monster: Int,
    @b_2("magic_fruit") val magicFruit: Int
)

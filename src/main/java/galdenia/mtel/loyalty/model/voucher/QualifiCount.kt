/*
 * Two Gson-mapped integer counts, one for monsters and one for magic fruit.
 */
package galdenia.mtel.loyalty.model.voucher

import com.google.gson.annotations.SerializedName

data class QualifiCount(
    @SerializedName("monster") val monster: Int,
    @SerializedName("magic_fruit") val magicFruit: Int
)

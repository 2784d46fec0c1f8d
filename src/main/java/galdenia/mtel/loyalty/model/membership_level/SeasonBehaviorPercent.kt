/*
 * Gson maps whole-number percentages for invoice, mission and active behaviour.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

data class SeasonBehaviorPercent(
    @SerializedName("invoice")
    val invoice: Int,
    @SerializedName("mission")
    val mission: Int,
    @SerializedName("active")
    val active: Int
) {

    /**
     * Returns the remainder up to 100 as a float, so 30 gives 70.0. It ignores the fields.
     */
    fun calculateBehaviorProgress(percentage: Int): Float {
        return (100 - percentage).toFloat()
    }

}

/*
 * Holds one Gson-mapped entry of icon, title and an experience value kept as text, not a number.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

data class ExpItem (
    @field:SerializedName("icon")
    val icon: String,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("exp_value")
    val expValue: String
)

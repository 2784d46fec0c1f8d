/*
 * Holds one Gson-mapped experience record with an icon, a title and an integer experience amount.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

data class MemberExpRecord (
    @field:SerializedName("icon")
    val icon: String,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("exp")
    val exp: Int
)

/*
 * Gson-mapped mystery badge carrying a level id, display name and image URL.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

data class MysteryBadge(
    @SerializedName("badge_level_id") val id: Int,
    @SerializedName("badge_name") val name: String,
    @SerializedName("badge_img") val imageUrl: String
)

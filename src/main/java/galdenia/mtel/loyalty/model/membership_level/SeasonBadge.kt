/*
 * A season badge as Gson reads it, with its level id, name, image URL and count.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

data class SeasonBadge(
    @SerializedName("badge_level_id")
    val id: Int,

    @SerializedName("badge_name")
    val name: String,

    @SerializedName("badge_img")
    val imageUrl: String,

    @SerializedName("badge_cnt")
    val count: Int
)

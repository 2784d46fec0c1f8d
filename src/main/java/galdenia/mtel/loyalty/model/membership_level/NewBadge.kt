/*
 * A badge announcement read by Gson: the JSON keys badge_name, notice_words and badge_img fill
 * name, description and imageUrl.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

data class NewBadge(
    @SerializedName("badge_name")
    val name: String,

    @SerializedName("notice_words")
    val description: String,

    @SerializedName("badge_img")
    val imageUrl: String,
)

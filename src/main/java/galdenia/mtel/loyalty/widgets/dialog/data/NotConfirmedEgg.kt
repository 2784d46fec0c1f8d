/*
 * Holds one unconfirmed egg as Gson reads it from the not-confirmed-eggs response, with snake_case
 * JSON keys mapped to properties; eggOwnerId identifies the egg in hatchMonsterV2.
 */
package galdenia.mtel.loyalty.widgets.dialog.data

import com.google.gson.annotations.SerializedName

data class NotConfirmedEgg(
    @SerializedName("egg_owner_id")
    val eggOwnerId: Int,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
) {
    // Reports the API model's name rather than the class name.
    override fun toString(): String =
        "GetNotConfirmedEggsV2(eggOwnerId=$eggOwnerId, imageUrl=$imageUrl, title=$title, subtitle=$subtitle)"
}

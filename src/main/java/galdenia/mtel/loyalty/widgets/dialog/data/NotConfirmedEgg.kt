package galdenia.mtel.loyalty.widgets.dialog.data

import com.google.gson.annotations.SerializedName as b_2

/**
 * The egg_owner_id key matches the parameter hatchMonsterV2 sends, so eggOwnerId can be passed
 * straight back.
 */
data class NotConfirmedEgg(
    @b_2("egg_owner_id")
    val eggOwnerId: Int,
    @b_2("image_url")
    val imageUrl: String,
    @b_2("title")
    val title: String,
    @b_2("subtitle")
    val subtitle: String,
) {
    // Reports the API model's name rather than the class name.
    override fun toString(): String =
        "GetNotConfirmedEggsV2(eggOwnerId=$eggOwnerId, imageUrl=$imageUrl, title=$title, subtitle=$subtitle)"
}

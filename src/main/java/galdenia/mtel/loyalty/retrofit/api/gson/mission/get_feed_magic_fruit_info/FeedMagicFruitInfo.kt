/*
 * Carries the magic fruit count, monster name and full-level count that Gson reads from snake_case
 * keys; monsterId has no key annotation and is mutable, so it can be set after parsing.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.mission.get_feed_magic_fruit_info

import com.google.gson.annotations.SerializedName

data class FeedMagicFruitInfo(
    @SerializedName("total_magic_fruit_count")
    val totalMagicFruitCount: Int,
    @SerializedName("monster_name")
    val monsterName: String,
    @SerializedName("inv_count_of_full_level")
    val invCountOfFullLevel: Int,
    var monsterId: Int
)

/*
 * Gson maps a home-screen animation JSON object onto this class. Its background and accessory
 * entries are lists of the Background and Accessory classes.
 */
package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName

data class Animations(
    @SerializedName("response")
    val response: String,
    @SerializedName("monster_id")
    val monsterId: Int,
    @SerializedName("grade_id")
    val gradeId: Int,
    @SerializedName("grade_no")
    val gradeNo: Int,
    @SerializedName("protagonist_url")
    val protagonistUrl: String,
    @SerializedName("background")
    val background: List<Background>,
    @SerializedName("accessory")
    val accessory: List<Accessory>,
    @SerializedName("background_img")
    val backgroundImg: String,
    @SerializedName("background_normal_color")
    val backgroundNormalColor: String?,
    @SerializedName("background_dark_color")
    val backgroundDarkColor: String?,
    @SerializedName("event_type")
    val eventType: Int
)

/*
 * Gson reads the same JSON keys as Animations onto this class, but with different field types.
 * Both the background and accessory lists use BackgroundBean from the monster illustration
 * package, and the two color fields are declared non-null.
 */
package galdenia.mtel.loyalty.model.home

import galdenia.mtel.loyalty.model.monster_illustration.BackgroundBean
import com.google.gson.annotations.SerializedName

data class AnimationsInfo(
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
    val background: List<BackgroundBean>,
    @SerializedName("accessory")
    val accessory: List<BackgroundBean>,
    @SerializedName("background_img")
    val backgroundImg: String,
    @SerializedName("background_normal_color")
    val backgroundNormalColor: String,
    @SerializedName("background_dark_color")
    val backgroundDarkColor: String,
    @SerializedName("event_type")
    val eventType: Int
)

package galdenia.mtel.loyalty.model.home

import galdenia.mtel.loyalty.model.monster_illustration.BackgroundBean
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Reads the same keys as Animations, yet both background and accessory parse into BackgroundBean,
 * and both color strings are declared non-null.
 */
data class AnimationsInfo(
    @JsonKey("response")
    val response: String,
    @JsonKey("monster_id")
    val monsterId: Int,
    @JsonKey("grade_id")
    val gradeId: Int,
    @JsonKey("grade_no")
    val gradeNo: Int,
    @JsonKey("protagonist_url")
    val protagonistUrl: String,
    @JsonKey("background")
    val background: List<BackgroundBean>,
    @JsonKey("accessory")
    val accessory: List<BackgroundBean>,
    @JsonKey("background_img")
    val backgroundImg: String,
    @JsonKey("background_normal_color")
    val backgroundNormalColor: String,
    @JsonKey("background_dark_color")
    val backgroundDarkColor: String,
    @JsonKey("event_type")
    val eventType: Int
)

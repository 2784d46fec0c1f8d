package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Same JSON keys as AnimationsInfo, but the two color fields are nullable and background and
 * accessory use their own element types.
 */
data class Animations(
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
    val background: List<Background>,
    @JsonKey("accessory")
    val accessory: List<Accessory>,
    @JsonKey("background_img")
    val backgroundImg: String,
    @JsonKey("background_normal_color")
    val backgroundNormalColor: String?,
    @JsonKey("background_dark_color")
    val backgroundDarkColor: String?,
    @JsonKey("event_type")
    val eventType: Int
)

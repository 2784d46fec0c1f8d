package galdenia.mtel.loyalty.model.monster_setting

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * index carries no JsonKey and defaults to -1 when not given. nickname, stages and the background
 * fields are var, so they can change after construction.
 */
@Parcelize

data class MonsterInfo(
    @JsonKey("monster_id")
    val monsterId: Int,
    @JsonKey("active")
    val isActive: Boolean,
    @JsonKey("nickname")
    var nickname: String,
    @JsonKey("scientific_name")
    val scientificName: String,
    @JsonKey("protagonist_url")
    val protagonistUrl: String,
    @JsonKey("is_max_grade")
    val isMaxGrade: Boolean,
    @JsonKey("icon_url")
    val iconUrl: String,
    @JsonKey("stages")
    var stages: List<StageInfo>,
    @JsonKey("inv_count_of_full_level")
    val invCountOfFullLevel: Int,
    @JsonKey("background_img")
    var backgroundImg: String,
    @JsonKey("background_lottie")
    var backgroundLottie: String,

    var index:Int = -1
) : Parcelable

package galdenia.mtel.loyalty.model.monster_setting

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * index carries no SerializedName and defaults to -1 when not given. nickname, stages and the background
 * fields are var, so they can change after construction.
 */
@Parcelize

data class MonsterInfo(
    @SerializedName("monster_id")
    val monsterId: Int,
    @SerializedName("active")
    val isActive: Boolean,
    @SerializedName("nickname")
    var nickname: String,
    @SerializedName("scientific_name")
    val scientificName: String,
    @SerializedName("protagonist_url")
    val protagonistUrl: String,
    @SerializedName("is_max_grade")
    val isMaxGrade: Boolean,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("stages")
    var stages: List<StageInfo>,
    @SerializedName("inv_count_of_full_level")
    val invCountOfFullLevel: Int,
    @SerializedName("background_img")
    var backgroundImg: String,
    @SerializedName("background_lottie")
    var backgroundLottie: String,

    var index:Int = -1
) : Parcelable

package galdenia.mtel.loyalty.model.monster_setting

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * isSelected and preSelectedStage carry no SerializedName key, yet Parcelize still writes them into the
 * parcel.
 */
@Parcelize
data class StageInfo(
    @SerializedName("img_url")
    val image: String,
    @SerializedName("grade_id")
    val gradeId: Int,
    @SerializedName("protagonist_url")
    val protagonistUrl: String,
    @SerializedName("is_unlock")
    val isUnlock: Boolean,
    @SerializedName("current_stage")
    var isCurrentStage: Boolean,
    var isSelected: Boolean,
    var preSelectedStage: Boolean
) : Parcelable

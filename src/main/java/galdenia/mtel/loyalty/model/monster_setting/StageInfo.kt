package galdenia.mtel.loyalty.model.monster_setting

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField
import kotlinx.parcelize.Parcelize

/**
 * isSelected and preSelectedStage carry no JsonField key, yet Parcelize still writes them into the
 * parcel.
 */
@Parcelize
data class StageInfo(
    @JsonField("img_url")
    val image: String,
    @JsonField("grade_id")
    val gradeId: Int,
    @JsonField("protagonist_url")
    val protagonistUrl: String,
    @JsonField("is_unlock")
    val isUnlock: Boolean,
    @JsonField("current_stage")
    var isCurrentStage: Boolean,
    var isSelected: Boolean,
    var preSelectedStage: Boolean
) : Parcelable

package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName as JsonField

/**
 * isMaxGrade and upgradeType are set independently here.
 */
data class UpgradeInfo(
    @JsonField("upgrade_type") val upgradeType: Int,
    @JsonField("other_info") val otherInfo: UpgradeOtherInfo,
    @JsonField("animations") val animations: List<AnimationsInfo>,
    @JsonField("is_max_grade") val isMaxGrade: Boolean
)

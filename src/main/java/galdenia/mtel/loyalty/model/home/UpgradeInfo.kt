/*
 * Gson maps snake_case JSON keys onto these fields, nesting an UpgradeOtherInfo and a list of
 * AnimationsInfo.
 */
package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName

data class UpgradeInfo(
    @SerializedName("upgrade_type") val upgradeType: Int,
    @SerializedName("other_info") val otherInfo: UpgradeOtherInfo,
    @SerializedName("animations") val animations: List<AnimationsInfo>,
    @SerializedName("is_max_grade") val isMaxGrade: Boolean
)

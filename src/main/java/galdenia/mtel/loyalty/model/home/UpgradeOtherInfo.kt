/*
 * Gson maps the snake_case JSON keys here, so "freed_cnt" fills the property freedCount.
 */
package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName

data class UpgradeOtherInfo(
    @SerializedName("upgrade_title") val upgradeTitle: String,
    @SerializedName("upgrade_intro") val upgradeIntro: String,
    @SerializedName("freed_cnt") val freedCount: Int
)

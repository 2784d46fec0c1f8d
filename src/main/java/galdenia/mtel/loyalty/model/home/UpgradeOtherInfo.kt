package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName as JsonField

data class UpgradeOtherInfo(
    @JsonField("upgrade_title") val upgradeTitle: String,
    @JsonField("upgrade_intro") val upgradeIntro: String,
    @JsonField("freed_cnt") val freedCount: Int
)

package galdenia.mtel.loyalty.model.banner

import com.google.gson.annotations.SerializedName as b_2

data class ExposureLogItem(
    @b_2("ad_type") val adType: String,
    @b_2("ads_id") val adsId: Int,
    @b_2("exposed_at") val exposedAt: String,
    @b_2("act_transfer") val actTransfer: ActTransfer? = null
)

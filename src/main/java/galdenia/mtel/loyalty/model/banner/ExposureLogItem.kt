/*
 * One ad-exposure log entry for Gson, where actTransfer defaults to null so an entry can omit its
 * action target.
 */
package galdenia.mtel.loyalty.model.banner

import com.google.gson.annotations.SerializedName

data class ExposureLogItem(
    @SerializedName("ad_type") val adType: String,
    @SerializedName("ads_id") val adsId: Int,
    @SerializedName("exposed_at") val exposedAt: String,
    @SerializedName("act_transfer") val actTransfer: ActTransfer? = null
)

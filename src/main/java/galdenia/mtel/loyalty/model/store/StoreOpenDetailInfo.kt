/*
 * Describes one commodity's draw result, read by Gson from snake_case JSON keys. Each winner in
 * the list is a StoreOpenUserInfo holding a name and a phone.
 */
package galdenia.mtel.loyalty.model.store

import com.google.gson.annotations.SerializedName

data class StoreOpenDetailInfo(
        @SerializedName("commodity_id")   val commodityId: Int,
        @SerializedName("commodity_name") val commodityName: String,
        @SerializedName("commodity_image")val commodityImage: String,
        @SerializedName("draw_time_text") val drawTimeText: String,
        @SerializedName("winners") val winners: List<StoreOpenUserInfo>
)

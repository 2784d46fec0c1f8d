package galdenia.mtel.loyalty.model.store

import com.google.gson.annotations.SerializedName as b_2

/**
 * winners may be an empty list; drawTimeText stays a String and is never parsed here.
 */
data class StoreOpenDetailInfo(
        @b_2("commodity_id")   val commodityId: Int,
        @b_2("commodity_name") val commodityName: String,
        @b_2("commodity_image")val commodityImage: String,
        @b_2("draw_time_text") val drawTimeText: String,
        @b_2("winners") val winners: List<StoreOpenUserInfo>
)

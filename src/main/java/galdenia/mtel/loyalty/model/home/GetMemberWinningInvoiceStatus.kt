/*
 * Gson-mapped record saying whether a winning-invoice draw is needed, with a pre-draw image URL
 * and a nullable latest period.
 */
package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName

data class GetMemberWinningInvoiceStatus(
    @SerializedName("latest_drawn_inv_period") val latestDrawnInvPeriod: String?,
    //期別(String)
    @SerializedName("pre_draw_ad_image_url") val preDrawAdImageUrl: String,
    //開獎前號碼配置圖
    @SerializedName("need_draw") val needDraw: Boolean
    //是否開獎
)

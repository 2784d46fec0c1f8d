package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only the period may be null; the image URL and needDraw are required.
 */
data class GetMemberWinningInvoiceStatus(
    @JsonName("latest_drawn_inv_period") val latestDrawnInvPeriod: String?,
    //期別(String)
    @JsonName("pre_draw_ad_image_url") val preDrawAdImageUrl: String,
    //開獎前號碼配置圖
    @JsonName("need_draw") val needDraw: Boolean
    //是否開獎
)

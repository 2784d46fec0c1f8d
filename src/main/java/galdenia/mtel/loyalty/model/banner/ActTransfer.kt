/*
 * Banner action target mapped by Gson, where each camelCase property reads the snake_case JSON key
 * named in its annotation.
 */
package galdenia.mtel.loyalty.model.banner

import com.google.gson.annotations.SerializedName

data class ActTransfer(
    @SerializedName("page_no") val pageNo: String,
    @SerializedName("url") val url: String,
    @SerializedName("title") val title: String,
    @SerializedName("act_id") val actId: Int,
    @SerializedName("inv_period") val invPeriod: String,
    @SerializedName("str_param") val strParam: String,
)

package galdenia.mtel.loyalty.model.banner

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is required with no default, so each value must be supplied when building one.
 */
data class ActTransfer(
    @b_2("page_no") val pageNo: String,
    @b_2("url") val url: String,
    @b_2("title") val title: String,
    @b_2("act_id") val actId: Int,
    @b_2("inv_period") val invPeriod: String,
    @b_2("str_param") val strParam: String,
)

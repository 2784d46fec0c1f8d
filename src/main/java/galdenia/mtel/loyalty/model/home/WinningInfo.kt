/*
 * Property names mirror the JSON keys, and direct constructor callers may omit invperiod and
 * prize_amt, which have defaults.
 */
package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName

data class WinningInfo(
    @SerializedName("inv_num") val inv_num: String,
    @SerializedName("invperiod") val invperiod: String = "",
    @SerializedName("prize_amt") var prize_amt: String? = null
)

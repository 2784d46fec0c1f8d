package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName as JsonField

data class WinningInfo(
    @JsonField("inv_num") val inv_num: String,
    @JsonField("invperiod") val invperiod: String = "",
    @JsonField("prize_amt") var prize_amt: String? = null
)

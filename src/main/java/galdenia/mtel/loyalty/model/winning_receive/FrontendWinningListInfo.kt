package galdenia.mtel.loyalty.model.winning_receive

import com.google.gson.annotations.SerializedName

/**
 * 前端顯示需要用到的中獎號碼
 * @property superPrize 特別獎
 * @property sixthPrize 六獎
 * @property specialPrize 特獎
 * @property firstPrize 頭獎
 */
data class FrontendWinningListInfo(
    @SerializedName("super_prize")
    val superPrize: List<String>?,
    @SerializedName("sixth_prize")
    val sixthPrize: List<String>?,
    @SerializedName("special_prize")
    val specialPrize: List<String>?,
    @SerializedName("first_prize")
    val firstPrize: List<String>?
)

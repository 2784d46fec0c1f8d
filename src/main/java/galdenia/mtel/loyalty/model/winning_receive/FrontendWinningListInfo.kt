package galdenia.mtel.loyalty.model.winning_receive

import com.google.gson.annotations.SerializedName as b_2

/**
 * 前端顯示需要用到的中獎號碼
 * @property superPrize 特別獎
 * @property sixthPrize 六獎
 * @property specialPrize 特獎
 * @property firstPrize 頭獎
 */
data class FrontendWinningListInfo(
    @b_2("super_prize")
    val superPrize: List<String>?,
    @b_2("sixth_prize")
    val sixthPrize: List<String>?,
    @b_2("special_prize")
    val specialPrize: List<String>?,
    @b_2("first_prize")
    val firstPrize: List<String>?
)

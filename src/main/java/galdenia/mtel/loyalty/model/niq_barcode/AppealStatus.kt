package galdenia.mtel.loyalty.model.niq_barcode

import com.google.gson.annotations.SerializedName as b_2

/**
 *
 * @property hasAppealed 會員是否已申訴
 * @property hasRewarded 會員是否已領獎
 */
data class AppealStatus(
    @b_2("has_appealed")
    val hasAppealed: Boolean,
    @b_2("has_rewarded")
    val hasRewarded: Boolean
)

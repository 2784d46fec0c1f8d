package galdenia.mtel.loyalty.model.niq_barcode

import com.google.gson.annotations.SerializedName

/**
 *
 * @property hasAppealed 會員是否已申訴
 * @property hasRewarded 會員是否已領獎
 */
data class AppealStatus(
    @SerializedName("has_appealed")
    val hasAppealed: Boolean,
    @SerializedName("has_rewarded")
    val hasRewarded: Boolean
)

package galdenia.mtel.loyalty.retrofit.api.gson.member.invoice_winning_report

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so SharingV2Data() gives zero counts and empty strings.
 */
@Parcelize
data class SharingV2Data(
    // The server spells this key "totlaInv".
    @JsonKey("totlaInv")
    val totalInv: Int = 0,

    @JsonKey("winInvs")
    val winInvs: Int = 0,

    @JsonKey("winMoney")
    val winMoney: Int = 0,

    @JsonKey("winImageUrl")
    val winImageUrl: String = "",

    @JsonKey("notWinImageUrl")
    val notWinImageUrl: String = "",

    @JsonKey("sharingWinImageUrl")
    val sharingWinImageUrl: String = "",

    @JsonKey("sharingNotWinImageUrl")
    val sharingNotWinImageUrl: String = "",

    @JsonKey("isCarrierWinningOpen")
    val isCarrierWinningOpen: Boolean = false,

    @JsonKey("wordsColor")
    val wordsColor: String = ""
): Parcelable {
    /**
     * Strictly positive: 0 or any negative totalInv counts as no invoice.
     */
    fun hasInvoice(): Boolean = totalInv > 0
}

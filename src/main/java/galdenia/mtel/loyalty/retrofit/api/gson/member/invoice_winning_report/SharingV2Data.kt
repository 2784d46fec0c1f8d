/*
 * Holds the invoice totals, prize money, image URLs and text color that Gson reads from the
 * "sharingV2" object of InvoiceReportInfo, and is parcelable so a report can be passed between
 * Android components.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.invoice_winning_report

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SharingV2Data(
    // The server spells this key "totlaInv".
    @SerializedName("totlaInv")
    val totalInv: Int = 0,

    @SerializedName("winInvs")
    val winInvs: Int = 0,

    @SerializedName("winMoney")
    val winMoney: Int = 0,

    @SerializedName("winImageUrl")
    val winImageUrl: String = "",

    @SerializedName("notWinImageUrl")
    val notWinImageUrl: String = "",

    @SerializedName("sharingWinImageUrl")
    val sharingWinImageUrl: String = "",

    @SerializedName("sharingNotWinImageUrl")
    val sharingNotWinImageUrl: String = "",

    @SerializedName("isCarrierWinningOpen")
    val isCarrierWinningOpen: Boolean = false,

    @SerializedName("wordsColor")
    val wordsColor: String = ""
): Parcelable {
    /**
     * Only a positive total counts; the default total of 0 gives false.
     */
    fun hasInvoice(): Boolean = totalInv > 0
}

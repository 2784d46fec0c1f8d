package galdenia.mtel.loyalty.retrofit.api.gson.member.invoice_winning_report

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * sharingV2 has no default, so it must always be supplied; isWinning defaults to false.
 */
@Parcelize
data class InvoiceReportInfo(
    @SerializedName("isWinning")
    val isWinning: Boolean = false,

    @SerializedName("sharingV2")
    val SharingV2: SharingV2Data,

    // The wheel group the period's winning invoices belong to; empty when there is none.
    @SerializedName("invWheelGroupCode")
    val invWheelGroupCode: String = ""
): Parcelable

/*
 * Describes the navigation action to the winningTutorial3 destination, carrying the big-prize
 * flag, remittance month and year, and optional carrier info for a NavController to use.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import android.os.Bundle
import androidx.navigation.NavDirections
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceCarrierInfo

data class BigPrizeDirections(
    val isBigPrize: Boolean,
    val remittanceMonth: String,
    val remittanceYear: String,
    val carrierInfo: GetWinningInvoiceCarrierInfo?
) : NavDirections {
    override val actionId: Int = R.id.action_winningTutorial1_to_winningTutorial3

    /**
     * A new Bundle is built on each read, and its keys must match the argument names the
     * destination declares; a null carrierInfo is stored as a null Parcelable.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isBigPrize", isBigPrize)
            putString("remittanceMonth", remittanceMonth)
            putString("remittanceYear", remittanceYear)
            putParcelable("carrierInfo", carrierInfo)
        }

    override fun toString(): String =
        "ActionToNotBindPage(isBigPrize=$isBigPrize, remittanceMonth=$remittanceMonth, " +
                "remittanceYear=$remittanceYear, carrierInfo=$carrierInfo)"
}

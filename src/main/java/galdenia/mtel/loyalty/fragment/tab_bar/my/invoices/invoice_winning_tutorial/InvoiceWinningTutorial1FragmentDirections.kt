package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceCarrierInfo

/**
 * The moves out of the first tutorial page: to the bound-account page, to the not-bound page and
 * to the help page for users not sure which applies.
 */
class InvoiceWinningTutorial1FragmentDirections private constructor() {
  companion object {
    fun actionWinningTutorial1ToWinningTutorial2(
      winningMonth: String,
      remittanceMonth: String,
      carrierInfo: GetWinningInvoiceCarrierInfo?
    ): NavDirections = ActionToBoundPage(winningMonth, remittanceMonth, carrierInfo)

    fun actionWinningTutorial1ToWinningTutorial3(
      isBigPrize: Boolean,
      remittanceMonth: String,
      remittanceYear: String,
      carrierInfo: GetWinningInvoiceCarrierInfo?
    ): NavDirections = BigPrizeDirections(isBigPrize, remittanceMonth, remittanceYear, carrierInfo)

    fun actionWinningTutorial1ToWinningReceiveHelpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_winningTutorial1_to_winningReceiveHelpFragment)
  }
}

/*
 * Navigation action from the first winning tutorial screen to the second, carrying the winning
 * month, remittance month and nullable carrier info as bundle arguments.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import android.os.Bundle
import androidx.navigation.NavDirections
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceCarrierInfo

data class ActionToBoundPage(
  val winningMonth: String,
  val remittanceMonth: String,
  val carrierInfo: GetWinningInvoiceCarrierInfo?
) : NavDirections {
  override val actionId: Int = R.id.action_winningTutorial1_to_winningTutorial2

  /**
   * Builds a new Bundle on each read, using the same three keys that
   * InvWinningTutorialBoundAccountFragmentArgs.fromBundle requires.
   */
  override val arguments: Bundle
    get() = Bundle().apply {
      putString("winningMonth", winningMonth)
      putString("remittanceMonth", remittanceMonth)
      putParcelable("carrierInfo", carrierInfo)
    }
}

package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import android.os.Bundle
import androidx.navigation.NavDirections
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceCarrierInfo

/**
 * From the help page to the not-bound page; the other arguments of that page take their defaults
 * from the graph.
 */
class InvWinningTutorialNotSureFragmentDirections private constructor() {
  private data class ActionTutorialNotSureFragmentToTutorialNotBindingFragment2(
    val carrierInfo: GetWinningInvoiceCarrierInfo?
  ) : NavDirections {
    override val actionId: Int = R.id.action_tutorialNotSureFragment_to_tutorialNotBindingFragment2

    override val arguments: Bundle
      get() = Bundle().apply { putParcelable("carrierInfo", carrierInfo) }
  }

  companion object {
    fun actionTutorialNotSureFragmentToTutorialNotBindingFragment2(
      carrierInfo: GetWinningInvoiceCarrierInfo?
    ): NavDirections = ActionTutorialNotSureFragmentToTutorialNotBindingFragment2(carrierInfo)
  }
}

/*
 * Function-typed callback that ignores its argument for type 0 and casts it to
 * ExploreClickEventInfo for any other type. The target must match the type, or the cast throws.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import app.explore.ui.ExploreAdapter
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailViewModel
import galdenia.mtel.loyalty.model.explore.ExploreClickEventInfo

/** Type 0 requests the carrier info for the bound-account flow; any other type forwards an explore click event. */
class TutorialActionHandler2(
  val target: Any,
  val type: Int
) : Function1<Any?, Unit> {
  operator override fun invoke(value: Any?) {
    when (type) {
      0 -> {
        val fragment = target as InvoiceWinningTutorial1Fragment
        SelectContentLogger.logSelectContent("載具領獎教學", "綁定過自動匯款帳戶")
        // Passes the constant 2 and the invoice id from the fragment's navigation arguments; the
        // callback's value argument is not used in this branch.
        fragment.viewModel.getWinningInvoiceCarrierInfo(
          2, fragment.navArgs.invId
        )
      }
      else -> {
        (target as ExploreAdapter).onItemClickEvent(value as ExploreClickEventInfo)
      }
    }
  }
}

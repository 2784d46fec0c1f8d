/*
 * Click listener whose behaviour is fixed by an integer type chosen at construction. The target is
 * cast to a tutorial binding or to a store fragment to match that type.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import android.view.View
import databinding.FragmentInvoiceWinningTutorial1Binding
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.toggleExpand
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isActivityAlive
import galdenia.mtel.loyalty.fragment.tab_bar.store.StoreFragment
import galdenia.mtel.loyalty.utils.FaqAccessType
import galdenia.mtel.loyalty.utils.PageLauncher

/** Type 0 toggles the tutorial description; any other type opens the store FAQ. */
class FaqOrExpandClickListener(
  val target: Any,
  val type: Int,
) : View.OnClickListener {

  override fun onClick(v: View) {
    // The target is cast without a check, so a target that does not match the type throws
    // ClassCastException on click.
    when (type){
      0 -> {
        val binding = target as FragmentInvoiceWinningTutorial1Binding
        // Passes true when the description is currently hidden, so each click flips its state; the
        // title view is handed to toggleExpand along with it.
        binding.llExpandDescription.toggleExpand(
          binding.llExpandDescription.visibility != View.VISIBLE,
          binding.tvExpandTitle
        )
      }else -> {
      val fragment = target as StoreFragment
      SelectContentLogger.logSelectContent("商城", "F01商城-商城問答")
      // The analytics event is logged in every case, but the FAQ opens only if the activity check
      // on the fragment's context passes.
      if (fragment.context.isActivityAlive()) {
        PageLauncher.openFaq(fragment.context, FaqAccessType.FreshDesk.STORE)
      }
      }
    }
  }
}

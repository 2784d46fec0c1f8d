/*
 * Types 0 and 1 receive a Boolean loading flag, and each drives the loading indicator of a
 * different fragment. Other types forward an explore click event to an adapter. Both loading
 * branches pair a visibility change with show or hide, so the indicator is both animated and laid
 * out only while loading.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import app.explore.ui.ExploreAdapter
import android.view.View
import com.wang.avi.AVLoadingIndicatorView
import galdenia.mtel.loyalty.fragment.tab_bar.store.StoreFragment
import galdenia.mtel.loyalty.model.explore.ExploreClickEventInfo

/** Type 0 and 1 show or hide a fragment's loading indicator; any other type forwards an explore click event. */
class TutorialLoadingDispatcher(
  val target: Any,
  val type: Int
) : Function1<Any?, Unit> {
  operator override fun invoke(value: Any?) {
    when (type) {
      0 -> {
        val fragment = target as InvoiceWinningTutorial1Fragment
        val isLoading = value as Boolean
        // The binding on this fragment is nullable, so this branch must only run while the
        // fragment's view exists; otherwise the !! throws.
        val view: AVLoadingIndicatorView =
            (fragment.binding!!).loadingIndicator
        if (isLoading) {
          view.visibility = View.VISIBLE
          view.show()
        } else {
          // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
          view.visibility = View.GONE
          view.hide()
        }
      }
      1 -> {
        val fragment = target as StoreFragment
        val isLoading = value as Boolean
        // StoreFragment's binding is read without a null check, unlike the branch above.
        val view: AVLoadingIndicatorView = fragment.binding.loadingIndicator
        if (isLoading) {
          view.visibility = View.VISIBLE
          view.show()
        } else {
          view.visibility = View.GONE
          view.hide()
        }
      }
      else -> {
        (target as ExploreAdapter).onItemClickEvent(value as ExploreClickEventInfo)
      }
    }
  }
}

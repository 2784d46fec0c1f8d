/*
 * Makes the tutorial sections behave as an accordion. Each listener owns one title and content
 * pair and shares the full sections list with the other listeners.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import databinding.WinningTutorialSectionsBinding
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.toggleExpand

/** Toggles the clicked section and collapses every other open section. */
class SectionToggleClickListener(
  val titleView: TextView,
  val binding: WinningTutorialSectionsBinding,
  val contentView: LinearLayout,
  val sections: List<Pair<TextView, LinearLayout>>
) : View.OnClickListener {
  override fun onClick(v: View) {
    // This is an identity comparison with the binding's view, so only clicks on the
    // convenience-store section are logged.
    if (titleView === binding.tvConvenienceStoreTitle) {
      SelectContentLogger.logSelectContent("載具領獎教學", "超商領獎點擊查看載具驗證碼")
    }
    contentView.toggleExpand(contentView.visibility != View.VISIBLE, titleView)
    // Runs after the toggle and skips the clicked title by identity, so the section just opened
    // stays open while every other listed open section collapses.
    sections.forEach { (otherTitleView, otherContentView) ->
      if (otherTitleView !== titleView && otherContentView.visibility == View.VISIBLE) {
        otherContentView.toggleExpand(false, otherTitleView)
      }
    }
  }
}

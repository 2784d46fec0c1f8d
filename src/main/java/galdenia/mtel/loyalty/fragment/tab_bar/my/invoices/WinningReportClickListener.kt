/*
 * Handles a tap on the winning report icon. It logs a select-content event, hides MainActivity's
 * feed icon when the fragment sits in one, and opens WinningReportActivity. The extras carry the
 * view model's current invoice period and ask the report to open directly.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.activity.WinningReportActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isActivityAlive

/** Click listener for the winning report icon. */
class WinningReportClickListener(
    val feedIcon: ImageView,
    val fragment: InvoiceListFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // When isActivityAlive reports false for the icon's context, the tap does nothing at all:
        // no log, no icon change, no navigation.
        if (feedIcon.context.isActivityAlive()) {
            SelectContentLogger.logSelectContent("發票列表", "開獎報告icon")
            (fragment.activity as? MainActivity)?.setFeedIconVisible(false)
            val bundle = Bundle()
            bundle.putBoolean("page_from_home", false)
            // The period comes from invoiceViewModel at tap time, so it reflects whatever period
            // the list shows then.
            bundle.putString(
                "current_inv_period",
                fragment.invoiceViewModel.currentPeriod
            )
            bundle.putBoolean("open_report_directly", true)
            // The intent uses hostContext as its context, while the start goes through the
            // fragment.
            fragment.startActivity(
                Intent(
                    fragment.hostContext,
                    WinningReportActivity::class.java
                ).putExtras(bundle)
            )
        }
    }
}

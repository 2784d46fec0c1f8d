/*
 * Callback that branches on type. Type 0 reads the current label of a TextView on the entry
 * fragment and either finishes the host activity or skips ahead, logging which one was chosen. Any
 * other type reacts to a nullable Boolean observed for InvoiceListFragment. True fills the
 * normal-winning banner with the empty-list texts and icon, shows it and starts a blink animation.
 * Any non-null value is then written back to null in the view model.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.BlinkAnimationTimer
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.HideOnAnimationEndListener
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceListFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceListViewModel

class InvWinningClickHandler(
    val type: Int,
    val target: Any,
    val arg: Any
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                val textView = target as TextView
                val fragment = arg as InvWinningReportEntryFragment
                // The button's role is decided by comparing its text against the two strings, so a
                // label matching neither does nothing.
                if (textView.text == textView.context.getString(R.string.inv_winning_next_time)) {
                    BaseInvWinningReportFragment.showWinningReportDetail("開獎全版報告-點擊下次再對獎")
                    fragment.finishHostActivity()
                } else if (textView.text == textView.context.getString(R.string.inv_winning_skip)) {
                    // Whole seconds since startTime, truncated by integer division: 3500 ms gives
                    // 3, logged as Skip-3s.
                    val duration = (System.currentTimeMillis() - fragment.startTime) / 1000
                    BaseInvWinningReportFragment.showWinningReportDetail("過場動畫-Skip-${duration}s")
                    fragment.navigateNext()
                }
            }
            else -> {
                val invoiceListFragment = target as InvoiceListFragment
                val invoiceListViewModel = arg as InvoiceListViewModel
                // A non-Boolean value throws on this cast; null means nothing to handle and is
                // skipped.
                val show = it as Boolean?
                if (show != null) {
                    if (show) {
                        invoiceListFragment.binding.normalWinningIb.apply {
                            subtitleView.text = invoiceListFragment.hostContext.getString(R.string.invoice_list_empty_subtitle)
                            titleView.text = invoiceListFragment.hostContext.getString(R.string.invoice_list_empty_title)
                            // The warning image is hidden so only the shock icon shows with the
                            // empty-list texts.
                            ivImageToastWarning.visibility = View.GONE
                            iconView.setImageResource(R.drawable.ic_qmon_shock)
                            rootLayout.visibility = View.VISIBLE
                            if (rootLayout.visibility == View.VISIBLE) {
                                // The loaded animation gets a HideOnAnimationEndListener bound to
                                // the banner and is driven by a BlinkAnimationTimer started on the
                                // same banner.
                                val animation = AnimationUtils.loadAnimation(rootLayout.context, galdenia.mtel.loyalty.R.anim.fade_in_show)
                                animation.setAnimationListener(HideOnAnimationEndListener(rootLayout))
                                BlinkAnimationTimer(rootLayout, animation).start()
                            }
                        }
                    }
                    // Clearing the value after both true and false means a later delivery of the
                    // stored value finds null and is ignored.
                    invoiceListViewModel.mutableBooleanLiveData2.setValue(null)
                }
            }
        }
    }
}

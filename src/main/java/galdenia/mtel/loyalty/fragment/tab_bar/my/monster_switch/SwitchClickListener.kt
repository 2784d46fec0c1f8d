/*
 * One click listener serves two screens and picks one by type; its three untyped arguments are
 * cast in each branch. Type 0 is the NTD purchase button of the background switch screen. Any
 * other type acts on the invoice feeding dialog. That branch fills the feed list and the
 * remaining-invoices list from todayInvoiceList and offers a load-more button. Callers must pass
 * matching argument types, or the casts throw ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.InvoiceFeedBinding2
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.slideOutDown
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.monster_setting.PreviewBackground
import galdenia.mtel.loyalty.model.monster_setting.convertToFcmDestination
import galdenia.mtel.loyalty.widgets.dialog.FeedInvoiceDialog2
import galdenia.mtel.loyalty.widgets.dialog.ReloadClickListener

/**
 * view is typed as KeyEvent.Callback, which both View and Dialog implement, so it can hold either
 * a layout or a dialog.
 */
class SwitchClickListener(
    private val view: KeyEvent.Callback,
    private val target: Any,
    private val data: Any,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Opens the purchase destination of a background bought with NTD.
            0 -> {
                val row = view as ConstraintLayout
                val frag = target as BackgroundSwitchFragment
                val item = data as PreviewBackground
                // Without a context the branch returns before the panel slides.
                val context = row.context ?: return
                frag.binding!!.listBinding.root.slideOutDown()
                AppPrefs.openFcmDestination(context, 1, item.transfer.convertToFcmDestination())
            }

            else -> {
                val dialog = view as FeedInvoiceDialog2
                val textView = target as TextView
                val binding = data as InvoiceFeedBinding2
                // Without today's invoice data the click does nothing.
                val inv = dialog.todayInvoiceList ?: return
                val pool = dialog.feedableInvoices

                // This when has no else, so if the invoices are neither all verified nor valid,
                // nothing on screen changes.
                when {
                    inv.isInvAllVerified() -> {
                        dialog.feedAdapter?.apply {
                            // take caps at the pool size. Example: a pool of 5 with a count of 3
                            // gives the first 3, and a count of 8 gives all 5.
                            invoices = pool.take(inv.feedableInvoiceCount)
                            notifyDataSetChanged()
                        }
                        // This branch hides the given text view and shows the feed-done hint in
                        // its place.
                        textView.visibility = View.GONE
                        val status = binding.tvFeedAfterHint
                        status.visibility = View.VISIBLE
                        status.text = status.context.getString(R.string.monster_feed_done)
                    }

                    inv.hasValidInv() -> {
                        textView.visibility = View.GONE
                        binding.rvTodayInvoices.visibility = View.VISIBLE

                        dialog.feedAdapter?.apply {
                            invoices = pool.take(inv.feedableInvoiceCount)
                            notifyDataSetChanged()
                        }

                        // Example: 7 invoices with a feedable count of 3 leaves the last 4 as
                        // pending.
                        dialog.pendingInvoices = inv.invoiceList.drop(inv.feedableInvoiceCount)
                        dialog.todayAdapter?.apply {
                            items = dialog.pendingInvoices
                            notifyDataSetChanged()
                        }

                        // The offset is taken only when a pending invoice exists, because last()
                        // throws on an empty list.
                        if (dialog.pendingInvoices.isNotEmpty()) {
                            dialog.lastOffset = dialog.pendingInvoices.last().offset
                        }

                        // Offer loading more only while valid invoices remain unshown.
                        val reload = binding.loadMoreButton
                        // Example: 12 valid invoices, 4 pending and a pool of 5 gives 12 > 9, so
                        // the button shows. The check uses the whole pool size, not the count
                        // taken from it.
                        if (inv.validInvoiceCount > dialog.pendingInvoices.size + pool.size) {
                            reload.visibility = View.VISIBLE
                            // A new ReloadClickListener is attached on each click that reaches
                            // this branch.
                            reload.setOnClickListener(ReloadClickListener(dialog))
                        } else {
                            reload.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}

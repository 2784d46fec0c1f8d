/*
 * Handles clicks for two kinds of views. Kind 0 belongs to a tip row: it logs the carrier name and
 * then opens the row's clickUrl in whatever activity handles ACTION_VIEW. Any other kind opens the
 * invoice feedback screen, using the hosting fragment's invoice_number argument.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.navigateToFeedback
import galdenia.mtel.loyalty.fragment.tab_bar.explore.parseUriOrNull

@Suppress("SpellCheckingInspection")
class CarrierGuideClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val holder = first as CarrierGuideTipAdapter.TipItemViewHolder
                val adapter = second as CarrierGuideTipAdapter
                val position = holder.bindingAdapterPosition
                val binding = holder.binding
                // A holder with no adapter position, such as one being removed, is dropped before
                // the list lookup, so currentList is never indexed with NO_POSITION.
                if (position == RecyclerView.NO_POSITION) return
                val item = adapter.currentList[position]
                val stats = hashMapOf("carrier_name" to binding.root.context.getString(item.nameResId))
                SelectContentLogger.logSelectContentWithMap("歸戶引導", "點擊歸戶教學網頁", stats)
                val clickUrl = item.clickUrl
                val context = binding.root.context
                val url = clickUrl.trim()
                // A blank or whitespace-only URL is skipped, and one that does not parse returns
                // early. If no app can open the URL, the exception is caught and the click has no
                // further effect.
                if (url.isNotEmpty()) {
                    val uri = url.parseUriOrNull() ?: return
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (exception: ActivityNotFoundException) {
                        exception.toString()
                    }
                }
            }
            else -> {
                val view = first as View
                val fragment = second as galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.HandInputInvoiceDetailFragment
                val context = view.context
                // A missing argument or missing arguments bundle becomes an empty string, not
                // null.
                galdenia.mtel.loyalty.fragment.tab_bar.explore.navigateToFeedback(context, "invoice", fragment.arguments?.getString("invoice_number").orEmpty())
            }
        }
    }
}

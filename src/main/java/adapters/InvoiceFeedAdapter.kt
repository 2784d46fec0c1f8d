/*
 * Shows a feed of invoice lines in a RecyclerView from the items list, which starts empty. Rows
 * come from invoice_feed_list_item; the amount, product name and source views must all exist, or
 * creation throws with the missing view's name. Binding maps the invoice source code to a label,
 * sets the product name, and formats the amount into the unit price string. Strings are read from
 * the context given to the constructor, not from the row's view.
 */
package adapters

import android.view.LayoutInflater
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.InvoiceFeedBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.model.home.FeedInvoiceList

class InvoiceFeedAdapter(
    private val context: Context,
) : RecyclerView.Adapter<InvoiceFeedAdapter.InvoiceFeedViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter by itself; the rows change only after a
     * notify call.
     */
    var items: List<FeedInvoiceList> = listOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): InvoiceFeedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.invoice_feed_list_item, parent, false)

        // Bind the item views; a missing one fails with its resource name
        var missingId = R.id.invoice_feed_item_amount_text
        val amount = ViewBindings.findChildViewById<TextView>(view, R.id.invoice_feed_item_amount_text)
        if (amount != null) {
            missingId = R.id.invoice_feed_item_product_name_text
            val productName = ViewBindings.findChildViewById<TextView>(view, R.id.invoice_feed_item_product_name_text)
            if (productName != null) {
                missingId = R.id.invoice_feed_item_source_text
                val source = ViewBindings.findChildViewById<TextView>(view, R.id.invoice_feed_item_source_text)
                if (source != null) {
                    val binding =
                        InvoiceFeedBinding(view as ConstraintLayout, amount, productName, source)
                    return InvoiceFeedViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: InvoiceFeedViewHolder,
        position: Int,
    ) {
        with(holder.binding) {
            val item = items[position]
            // Only invSource 1 and 3 map to a label; any other value clears the source
            // text.
            when (item.invSource) {
                1 -> R.string.invoice_source_scan
                3 -> R.string.invoice_source_carrier
                else -> null
            }.let {
                source.text = if (it != null) context.getString(it) else ""
            }
            productName.text = item.productName
            // The amount is formatted with formatThousands first, then inserted as the argument of
            // the campaign_unit_price format string.
            amount.text = context.getString(R.string.campaign_unit_price, item.invAmt.formatThousands())
        }
    }

    class InvoiceFeedViewHolder(val binding: InvoiceFeedBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows invoice feed rows in a recycler view from a list that the caller assigns. Each bind maps
 * the invoice's source code to a label, sets the product name, and passes the amount through
 * formatThousands into the comm_add string. Rows come from a checked inflate of three text views.
 * Assigning invoices does not notify the adapter, so refreshList is what redraws the rows after a
 * change.
 */
package adapters

import android.view.LayoutInflater
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.InvoiceFeedItemBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.model.home.FeedInvoiceList

class InvoiceFeedAdapter2(private val context: Context) :
    RecyclerView.Adapter<InvoiceFeedAdapter2.InvoiceViewHolder>() {

    var invoices: List<FeedInvoiceList> = listOf()

    override fun getItemCount(): Int = invoices.size

    // Callers replace invoices wholesale, so every row is redrawn.
    fun refreshList() {
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InvoiceViewHolder, position: Int) {
        val binding = holder.binding
        val model = invoices[position]
        // Only source codes 1 and 3 have a label; e.g. 0 or 2 gives null and a blank source text.
        val invSourceStrId = when (model.invSource) {
            1 -> galdenia.mtel.loyalty.R.string.invoice_from_ecpay
            3 -> galdenia.mtel.loyalty.R.string.invoice_from_niq
            else -> null
        }
        // The source text shows the label when the source has one, and is cleared otherwise.
        if (invSourceStrId != null) {
            binding.sourceText.text = context.getString(invSourceStrId)
        } else {
            // Cleared explicitly so a recycled row does not keep the previous invoice's label.
            binding.sourceText.text = ""
        }
        binding.productNameText.text = model.productName
        // The formatted amount fills the placeholder in comm_add.
        binding.amountText.text =
            context.getString(galdenia.mtel.loyalty.R.string.comm_add, model.invAmt.formatThousands())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.invoice_feed_item, parent, false)
        // missingId follows the lookups, so the exception names the first absent view.
        var missingId = R.id.invoice_feed_item_amount_text
        val amountText = ViewBindings.findChildViewById<TextView>(view, R.id.invoice_feed_item_amount_text)
        if (amountText != null) {
            missingId = R.id.invoice_feed_item_product_name_text
            val productNameText = ViewBindings.findChildViewById<TextView>(view, R.id.invoice_feed_item_product_name_text)
            if (productNameText != null) {
                missingId = R.id.invoice_feed_item_source_text
                val sourceText = ViewBindings.findChildViewById<TextView>(view, R.id.invoice_feed_item_source_text)
                if (sourceText != null) {
                    val layout = view as ConstraintLayout
                    return InvoiceViewHolder(
                        InvoiceFeedItemBinding(layout, amountText, productNameText, sourceText)
                    )
                }
            }
        }
        // Thrown only when one of the three lookups fails.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class InvoiceViewHolder(val binding: InvoiceFeedItemBinding) : RecyclerView.ViewHolder(binding.root)
}

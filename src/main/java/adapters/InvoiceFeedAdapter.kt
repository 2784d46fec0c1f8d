package adapters

import android.view.LayoutInflater
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.InvoiceFeedBinding
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.model.home.FeedInvoiceList

/**
 * Adapter for invoice feed rows. items starts empty and is replaced as a whole list.
 */
class InvoiceFeedAdapter(
    private val context: Context,
) : RecyclerView.Adapter<InvoiceFeedAdapter.InvoiceFeedViewHolder>() {
    var items: List<FeedInvoiceList> = listOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): InvoiceFeedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131493282, parent, false)

        // Bind the item views; a missing one fails with its resource name
        var missingId = 2131298975
        val amount = ViewBindings.findChildViewById<TextView>(view, 2131298975)
        if (amount != null) {
            missingId = 2131298977
            val productName = ViewBindings.findChildViewById<TextView>(view, 2131298977)
            if (productName != null) {
                missingId = 2131298979
                val source = ViewBindings.findChildViewById<TextView>(view, 2131298979)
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
                1 -> 2131952593
                3 -> 2131952594
                else -> null
            }.let {
                source.text = if (it != null) context.getString(it) else ""
            }
            productName.text = item.productName
            // The amount is grouped by formatThousands, then passed as the format argument of the
            // string resource.
            amount.text = context.getString(2131952330, item.invAmt.formatThousands())
        }
    }

    class InvoiceFeedViewHolder(val binding: InvoiceFeedBinding) :
        RecyclerView.ViewHolder(binding.root)
}

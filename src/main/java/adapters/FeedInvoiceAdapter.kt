/*
 * Shows feed invoice rows from a plain list held in items, without diffing. Callers replace items
 * and then call refresh, which redraws every row. Each row shows a source label, the product name
 * and a formatted amount, using the context passed at construction.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemFeedInvoiceBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.model.home.FeedInvoiceList

class FeedInvoiceAdapter(val context: Context) :
    RecyclerView.Adapter<FeedInvoiceAdapter.FeedInvoiceViewHolder>() {

    /**
     * Replaced as a whole by callers. A new list appears on screen only after refresh is called.
     */
    var items = listOf<FeedInvoiceList>()

    class FeedInvoiceViewHolder(val binding: ItemFeedInvoiceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    // The refresh callers trigger after assigning items: every row is redrawn.
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FeedInvoiceViewHolder, position: Int) {
        holder.binding.apply {
            val item = items[position]
            // Only sources 1 and 3 set a label. For other sources, sourceText is cleared.
            sourceText.text = when (item.invSource) {
                1 -> context.getString(R.string.invoice_source_pc_home)
                3 -> context.getString(R.string.invoice_source_gomypay)
                else -> null
            }
            productNameText.text = item.productName
            // The amount goes through the thousands formatter and is inserted into the
            // money_amount string resource.
            amountText.text = context.getString(R.string.money_amount, item.invAmt.formatThousands())
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeedInvoiceViewHolder {
        // The row is inflated against the parent with attachToRoot false, since RecyclerView
        // attaches it itself.
        return FeedInvoiceViewHolder(
            ItemFeedInvoiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}

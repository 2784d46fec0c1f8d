/*
 * Lists member invoices using a ListAdapter. submitList diffs the new list against the old one
 * through InvoiceDiffCallback, and getItem reads the current list. onCreateViewHolder checks eight
 * child views and builds an InvoiceItemBinding from them. onBindViewHolder fills the date, first
 * item, amount and number. It shows the coin status either as raw text or as a styled status chip,
 * replaces the date for donated invoices, and picks a prize icon and a source label. Clicks go
 * through an InvoiceClickListener that holds this adapter and the row's invoice, and onItemClick
 * is the callback a caller can set.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.InvoiceItemBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_invoice_list.InvoiceListBean
import galdenia.mtel.loyalty.widgets.ImageTextView

class InvoiceListAdapter : ListAdapter<InvoiceListBean, InvoiceListAdapter.InvoiceViewHolder>(InvoiceDiffCallback()) {

    /**
     * Stays null until a caller assigns it.
     */
    var onItemClick: ((InvoiceListBean) -> Unit)? = null

    class InvoiceViewHolder(val binding: InvoiceItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.invoice_item, parent, false)
        // Every child view of the item layout has to be present
        var missingId = R.id.invoice_item_icon
        /**
         * missingId is updated before each lookup, so the exception names whichever child view was
         * missing first.
         */
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.invoice_item_icon)
        if (icon != null) {
            missingId = R.id.invoice_item_coin_status_view
            val coinStatusView = ViewBindings.findChildViewById<ImageTextView>(view, R.id.invoice_item_coin_status_view)
            if (coinStatusView != null) {
                missingId = R.id.invoice_item_source_view
                val sourceView = ViewBindings.findChildViewById<TextView>(view, R.id.invoice_item_source_view)
                if (sourceView != null) {
                    missingId = R.id.invoice_item_date_view
                    val dateView = ViewBindings.findChildViewById<TextView>(view, R.id.invoice_item_date_view)
                    if (dateView != null) {
                        missingId = R.id.invoice_item_number_view
                        val numberView = ViewBindings.findChildViewById<TextView>(view, R.id.invoice_item_number_view)
                        if (numberView != null) {
                            missingId = R.id.invoice_item_amount_view
                            val amountView = ViewBindings.findChildViewById<TextView>(view, R.id.invoice_item_amount_view)
                            if (amountView != null) {
                                missingId = R.id.invoice_item_first_item_view
                                val firstItemView = ViewBindings.findChildViewById<TextView>(view, R.id.invoice_item_first_item_view)
                                if (firstItemView != null) {
                                    missingId = R.id.invoice_item_status_view
                                    val statusView = ViewBindings.findChildViewById<TextView>(view, R.id.invoice_item_status_view)
                                    if (statusView != null) {
                                        // The layout root must be a ConstraintLayout, or this cast
                                        // throws.
                                        val binding = InvoiceItemBinding(
                                            view as ConstraintLayout,
                                            icon,
                                            coinStatusView,
                                            sourceView,
                                            dateView,
                                            numberView,
                                            amountView,
                                            firstItemView,
                                            statusView
                                        )
                                        return InvoiceViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: InvoiceViewHolder, position: Int) {

        val context = holder.itemView.context
        val data = getItem(position)
        holder.itemView.setOnClickListener(InvoiceClickListener(this, data))
        val binding = holder.binding
        val dateView = binding.dateView
        val coinStatusView = binding.coinStatusView
        val statusView = binding.statusView
        dateView.text = data.invTime
        binding.firstItemView.text = data.firstItem
        // A zero amount leaves the field blank. Any other amount is formatted with formatThousands
        // and inserted into the invoice_amount string.
        binding.amountView.text = if (data.invAmt == 0) "" else
            context.getString(R.string.invoice_amount, data.invAmt.formatThousands())

        binding.numberView.text = data.invNum

        // When isShowCoin is true, coinStatus is shown as is in coinStatusView. Otherwise
        // statusView is styled by comparing coinStatus with the app's own status strings in the
        // current locale, so a value that matches none of them hides the chip.
        if (data.isShowCoin) {
            coinStatusView.text = data.coinStatus
            coinStatusView.visibility = View.VISIBLE
            statusView.visibility = View.GONE
        }
        else {

            coinStatusView.visibility = View.GONE
            statusView.visibility = View.VISIBLE
            val status = data.coinStatus

            if (status == context.getString(R.string.invoice_coin_status_pending) || status == context.getString(R.string.invoice_coin_status_processing)) {
                // Pending and processing keep the original text, while received and got are both
                // shown with the received string.
                bindStatusText(statusView, data.coinStatus, R.color.invoice_status_pending, R.drawable.shape_bg_gray_radius99)
            }
            else if (status == context.getString(R.string.invoice_coin_status_received) || status == context.getString(R.string.invoice_coin_status_got)) {
                bindStatusText(statusView, context.getString(R.string.invoice_coin_status_received), R.color.ucrop_toolbar_widget, R.drawable.shape_bg_blue_radius99)
            }
            else if (status == context.getString(R.string.invoice_coin_status_expired)) {
                bindStatusText(statusView, context.getString(R.string.invoice_coin_status_expired), R.color.invoice_status_expired, R.drawable.shape_bg_light_blue_radius99)
            }
            else {
                // An unrecognised status hides statusView, which was made VISIBLE just above.
                statusView.visibility = View.GONE
            }
        }

        // This must come after the date is set, because for donated invoices it overwrites the
        // date with the donated label.
        if (data.isDonated()) {
            dateView.text = context.getString(R.string.invoice_donated)
        }

        // Prize types 1 and 2 make the date INVISIBLE, which keeps its space, and pick a prize
        // icon. Type 2 uses win_the_prize_cloud. Any other value makes the date visible again and
        // uses the date background shape, which matters for recycled rows.
        val icon = when(data.wonPrizeType) {
            1 -> { dateView.visibility = View.INVISIBLE; R.drawable.win_the_prize }
            2 -> { dateView.visibility = View.INVISIBLE; R.drawable.win_the_prize_cloud }
            else -> { dateView.visibility = View.VISIBLE; R.drawable.shape_item_of_invoice_list_date }
        }
        binding.icon.setImageDrawable(context.getDrawable(icon))

        val sourceView = binding.sourceView
        // Sources 1, 3 and 4 get a label. Source 2 and any other value hide the label but keep its
        // space.
        when(data.invSource) {
            1 -> { sourceView.text = context.getString(R.string.invoice_source_scan); sourceView.visibility = View.VISIBLE }
            2 -> { sourceView.visibility = View.INVISIBLE }
            3 -> { sourceView.text = context.getString(R.string.invoice_source_carrier); sourceView.visibility = View.VISIBLE }
            4 -> { sourceView.text = context.getString(R.string.invoice_source_manual); sourceView.visibility = View.VISIBLE }
            else -> { sourceView.visibility = View.INVISIBLE }
        }
    }

    companion object {

        /**
         * Resolves the color and the drawable through the view's own context and makes the chip
         * visible. Because it sits in the companion object, it can be called without an adapter
         * instance.
         */
        fun bindStatusText(
            view: TextView,
            text: String,
            textColor: Int,
            backgroundRes: Int
        ) {
            view.text = text
            view.setTextColor(ContextCompat.getColor(view.context, textColor))
            view.background = view.context.getDrawable(backgroundRes)
            view.visibility = View.VISIBLE
        }
    }
}

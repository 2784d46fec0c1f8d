/*
 * Shows guess records in a RecyclerView, one card per record, with that record's item rows built
 * at bind time. onCreateViewHolder inflates the card layout and looks up its child views by ID
 * into a GuessRecordBinding. onBindViewHolder fills those views from the record at the position
 * and adds one row view per item. Each card's description view gets a GuessRecordClickListener,
 * which reads and clears this adapter's public clickEnabled flag. Only records whose item_type is
 * 1 are filled in.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.databinding.GuessRecordBinding
import androidx.viewbinding.ViewBindings

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.guess.get_guess_records.GuessRecordInfo
import galdenia.mtel.loyalty.widgets.ImageTextView

class GuessRecordAdapter(
    val context: Context,
) : RecyclerView.Adapter<GuessRecordAdapter.GuessRecordViewHolder>() {
    /**
     * Shared by all rows. A GuessRecordClickListener acts only while this is true and sets it to
     * false on its first click. After that, taps on any row are ignored until something sets it
     * back to true.
     */
    var clickEnabled: Boolean = true

    /**
     * Records shown, indexed by adapter position. Assigning a new list here calls no notify
     * method, so the assignment alone does not refresh the RecyclerView.
     */
    var guessRecords: List<GuessRecordInfo> = emptyList()

    class GuessRecordViewHolder(val binding: GuessRecordBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = guessRecords.size

    override fun getItemViewType(position: Int): Int {
        // An item_type of 1 maps to view type 1. Any other value, for example 0 or 2, maps to -1,
        // which onBindViewHolder leaves unfilled.
        return if (guessRecords[position].item_type == 1) 1 else -1
    }

    override fun onBindViewHolder(holder: GuessRecordViewHolder, position: Int) {
        // Only view type 1 is bound, so a holder of type -1 keeps the freshly inflated card's
        // contents.
        when (holder.itemViewType) {
            1 -> {
                val binding = holder.binding
                val guessRecord = guessRecords[position]
                val isFirst = position == 0
                with(binding) {
                    // Decorate card layout
                    (cvGuessRecord.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                        bottomMargin = CommonUtils.dpToPx(16f).toInt()
                        topMargin = if (isFirst) CommonUtils.dpToPx(16f).toInt() else 0
                        cvGuessRecord.layoutParams = this
                    }

                    txtBetName.text = guessRecord.betName

                    txtGuessDescription.apply {
                        visibility =
                            if (guessRecord.revealed) View.VISIBLE
                            else View.GONE

                        // A new listener is attached on every bind, so it refers to the record now
                        // at this position rather than one from an earlier use of the holder.
                        setOnClickListener(GuessRecordClickListener(this@GuessRecordAdapter, txtGuessDescription, guessRecord))
                    }

                    txtMessage.text = guessRecord.message

                    // The prize row hides only for an amount of exactly 0. Any other value,
                    // negative included, is shown.
                    prizeLayout.visibility = if (guessRecord.sumPrizeAmount == 0) View.GONE else View.VISIBLE

                    txtPrizeAmount.text = guessRecord.sumPrizeAmount.toString()

                    txtOdds.apply {
                        // Odds appear only for a revealed record with a nonzero prize. The text is
                        // set even while the view is hidden.
                        visibility =
                            if (guessRecord.revealed && guessRecord.sumPrizeAmount != 0) View.VISIBLE else View.GONE
                        text = context.getString(R.string.msg_odds_with_val_tw, guessRecord.odds.toString())
                    }

                    // A recycled holder still has the previous record's rows, so they are
                    // cleared before refilling, and stay cleared for a record with no items.
                    itemsContainer.removeAllViews()
                    guessRecord.items?.apply {
                        for (item in this) {
                            // Each item inflates its own row with no parent, finds its views by
                            // findViewById, and is appended in list order.
                            val view = View.inflate(context, R.layout.guess_record_item, null)
                            val txtName: TextView = view.findViewById(R.id.txtName)
                            val txtMoney: TextView = view.findViewById(R.id.txtMoney)
                            val imgResult: ImageView = view.findViewById(R.id.imgResult)

                            txtName.text = item.title
                            txtName.isSelected = true
                            txtMoney.text = item.amount.formatThousands()
                            // The result icon is hidden for every unrevealed record. Once
                            // revealed, it shows for any item whose correct is false or null, and
                            // hides only when correct is true.
                            if (guessRecord.revealed) {
                                imgResult.visibility =
                                    if (item.correct == true) View.INVISIBLE else View.VISIBLE
                            } else {
                                imgResult.visibility = View.INVISIBLE
                            }
                            itemsContainer.addView(view)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuessRecordViewHolder {
        // Every view type inflates the same card layout, since viewType is not read.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.guess_record, parent, false)
        // Bind the required child views; the first missing one is reported by its ID.
        var missingId = R.id.cl_total_amount
        val prizeLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_total_amount)
        if (prizeLayout != null) {
            // missingId always holds the ID being looked up next. When a lookup returns null,
            // control drops through every enclosing if to the throw with that ID; for example, a
            // layout lacking tv_recheck_guess reports R.id.tv_recheck_guess.
            missingId = R.id.cv_guess_record
            val cvGuessRecord = ViewBindings.findChildViewById<CardView>(view, R.id.cv_guess_record)
            if (cvGuessRecord != null) {
                missingId = R.id.page_item_separator_view
                val divider = ViewBindings.findChildViewById<View>(view, R.id.page_item_separator_view)
                if (divider != null) {
                    missingId = R.id.guess_record_extra_7279
                    if (ViewBindings.findChildViewById<ImageTextView>(view, R.id.guess_record_extra_7279) != null) {
                        missingId = R.id.guess_record_extra_7280
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.guess_record_extra_7280) != null) {
                            missingId = R.id.guess_record_extra_7282
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.guess_record_extra_7282) != null) {
                                missingId = R.id.ll_guess_records_container
                                val itemsContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_guess_records_container)
                                if (itemsContainer != null) {
                                    missingId = R.id.guess_record_txt_odds
                                    val txtOdds = ViewBindings.findChildViewById<TextView>(view, R.id.guess_record_txt_odds)
                                    if (txtOdds != null) {
                                        missingId = R.id.guess_record_txt_message
                                        val txtMessage = ViewBindings.findChildViewById<TextView>(view, R.id.guess_record_txt_message)
                                        if (txtMessage != null) {
                                            missingId = R.id.guess_record_txt_bet_name
                                            val txtBetName = ViewBindings.findChildViewById<TextView>(view, R.id.guess_record_txt_bet_name)
                                            if (txtBetName != null) {
                                                missingId = R.id.guess_record_txt_prize_amount
                                                val txtPrizeAmount = ViewBindings.findChildViewById<TextView>(view, R.id.guess_record_txt_prize_amount)
                                                if (txtPrizeAmount != null) {
                                                    missingId = R.id.tv_recheck_guess
                                                    val txtGuessDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tv_recheck_guess)
                                                    if (txtGuessDescription != null) {
                                                        // The root view must be a ConstraintLayout, or this
                                                        // cast throws ClassCastException.
                                                        val binding = GuessRecordBinding(
                                                            view as ConstraintLayout, prizeLayout, cvGuessRecord, divider,
                                                            itemsContainer, txtOdds, txtMessage, txtBetName, txtPrizeAmount,
                                                            txtGuessDescription
                                                        )
                                                        return GuessRecordViewHolder(binding)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null. getResourceName turns missingId into
        // its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}

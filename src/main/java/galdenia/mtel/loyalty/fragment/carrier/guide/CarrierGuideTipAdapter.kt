/*
 * Shows carrier tips with name, icon and a formatted odds boost, using diff rules from the
 * caller's ItemCallback. Each holder gets a kind 0 CarrierGuideClickListener holding itself and
 * this adapter. On every click, that listener reads the holder's current position to find the item
 * whose link it opens.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide

import adapters.LayoutUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CarrierGuideTipBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.widgets.CornerImageView

class CarrierGuideTipAdapter(
    diffCallback: DiffUtil.ItemCallback<CarrierGuideResultItem>
) : ListAdapter<CarrierGuideResultItem, CarrierGuideTipAdapter.TipItemViewHolder>(diffCallback) {
    override fun onBindViewHolder(
        holder: TipItemViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        val binding = holder.binding
        binding.apply {
            name.setText(item.nameResId)
            icon.setImageResource(item.iconResId)
            // The Float is the format argument for format_carrier_odds_increased, so that string's
            // placeholder must accept a floating-point value, or formatting throws.
            oddsText.text =
                root.context.getString(
                    R.string.format_carrier_odds_increased,
                    item.oddsBoostPercent
                )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TipItemViewHolder {
        val view = LayoutUtils.inflate(parent, R.layout.carrier_guide_tip, parent, false)
        // Looks up each required child view and reports the first one that is missing.
        var missingId = R.id.carrier_guide_tip_icon
        // As in the item adapter, missingId is advanced before each lookup, so the exception names
        // the first view that is missing.
        val icon: CornerImageView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.carrier_guide_tip_icon)
        if (icon != null) {
            missingId = R.id.tv_odds_boost
            val oddsText: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_odds_boost)
            if (oddsText != null) {
                missingId = R.id.tv_payment_name
                val name: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_payment_name)
                if (name != null) {
                    // The binding takes its children in the order icon, odds text, name, and the
                    // root must be a ConstraintLayout or the cast fails.
                    val binding = CarrierGuideTipBinding(view as ConstraintLayout, icon, oddsText, name)
                    return TipItemViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The holder is inner so its listener can reach this adapter's currentList.
     */
    inner class TipItemViewHolder(val binding: CarrierGuideTipBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(CarrierGuideClickListener(0, this, this@CarrierGuideTipAdapter))
        }
    }
}

/*
 * Shows carrier choices, binding each row's name, icon and check mark from its item. Each view
 * holder attaches an ItemSelectClickListener to its root once, when it is created. That listener
 * reads the holder's position at click time rather than at bind time, so rebinding a recycled row
 * needs no new listener.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide

import adapters.LayoutUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CarrierGuideItemBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.carrier.guide.CarrierGuideItem
import galdenia.mtel.loyalty.utils.ItemDiffConfig
import galdenia.mtel.loyalty.widgets.GradientBorderImageView

/**
 * Selection state lives in the items themselves. A tap replaces the list instead of changing
 * views, and ItemDiffConfig with CarrierGuideItemIdMapper decides how old and new items are matched.
 */
class CarrierGuideItemAdapter(
    val onSelectionChanged: (List<CarrierGuideItem>) -> Unit
) : ListAdapter<CarrierGuideItem, CarrierGuideItemAdapter.SelectableItemViewHolder>(
    ItemDiffConfig(CarrierGuideItemIdMapper())
) {
    override fun onBindViewHolder(
        holder: SelectableItemViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.apply {
            binding.apply {
                nameText.setText(item.nameResId)
                icon.apply {
                    setImageResource(item.iconResId)
                    isSelected = item.isSelected
                }
                nameText.isSelected = item.isSelected
                // Both branches set the check mark, including hiding it, so a recycled row that
                // was selected before does not keep its mark for an unselected item.
                if (item.isSelected) {
                    checkMark.isVisible = true
                } else {
                    checkMark.isVisible = false
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectableItemViewHolder {
        val view = LayoutUtils.inflate(parent, R.layout.carrier_guide_item, parent, false)
        // Looks up each required child view and reports the first one that is missing.
        var missingId = R.id.carrier_guide_item_check_mark
        val checkMark: ImageView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.carrier_guide_item_check_mark)
        // Each step sets missingId before the next lookup, so a failure reports the view that was
        // not found. For example, if the icon is absent, the message names carrier_guide_tip_icon.
        if (checkMark != null) {
            missingId = R.id.carrier_guide_tip_icon
            val icon: GradientBorderImageView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.carrier_guide_tip_icon)
            if (icon != null) {
                missingId = R.id.ll_payment_name
                val container: ConstraintLayout? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_payment_name)
                if (container != null) {
                    missingId = R.id.tv_payment_name
                    val nameText: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_payment_name)
                    if (nameText != null) {
                        // The root is cast to ConstraintLayout, so a layout with a different root
                        // type fails here with ClassCastException.
                        val binding = CarrierGuideItemBinding(view as ConstraintLayout, checkMark, icon, nameText)
                        return SelectableItemViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The holder is inner so it can pass the owning adapter to its click listener.
     */
    inner class SelectableItemViewHolder(val binding: CarrierGuideItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(ItemSelectClickListener(this, this@CarrierGuideItemAdapter))
        }
    }
}

/*
 * Shows rule strings as header rows, with list diffing driven by the callback passed in. The
 * fragment submits the rule list. The row at position 0 is the only one that shows its divider.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.utility

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.HeaderItemBinding
import galdenia.mtel.loyalty.R

class HeaderAdapter(diffCallback: DiffUtil.ItemCallback<String>)
    : ListAdapter<String, HeaderViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.tvRule.text = item
        // Visibility is set both ways on every bind because a recycled holder may still carry the
        // divider state of its previous position.
        binding.vDivider.isVisible = position == 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rule_header, parent, false)
        // missingId always names the view being checked next, so the exception reports the first
        // absent view in the order icon, text, divider.
        var missingId = R.id.iv_rule
        // The icon must be present, though the binding does not keep it
        if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.iv_rule) as ImageView?) != null) {
            missingId = R.id.tv_rule
            val tvRule = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.tv_rule) as TextView?
            if (tvRule != null) {
                missingId = R.id.v_divider
                val vDivider = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.v_divider) as View?
                if (vDivider != null) {
                    // This is reached only when all three views exist. The root must be a
                    // ConstraintLayout or the cast throws.
                    HeaderItemBinding(view as ConstraintLayout, tvRule, vDivider).apply {
                        return HeaderViewHolder(this)
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}

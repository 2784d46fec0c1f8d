/*
 * Shows a numbered list of award rows in a RecyclerView, each row with optional text and an action
 * button. Rows are diffed by AwardCtaDiffCallback. onCreateViewHolder builds an AwardCtaBinding by
 * hand from the inflated layout. onBindViewHolder draws each row from its item together with the
 * adapter-wide claimed and claiming flags. In the default state the button hands the adapter and
 * the item to MembershipAwardAction through setOnSafeClick.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AwardCtaBinding
import app.membership.dispatch.MembershipAwardAction
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.model.rotarylottery.AwardCta
import handlers.CtaActionHandler
import androidx.viewbinding.ViewBindings

class AwardCtaAdapter(
    val awardType: Int,
    val awardTitle: String,
    val clickListener: CtaActionHandler?,
) : ListAdapter<AwardCta, RecyclerView.ViewHolder>(AwardCtaDiffCallback()) {
    class ViewHolder(val binding: AwardCtaBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * These flags apply to every row at once and are read only while binding, so rows already on
     * screen keep their old look until they are bound again; when both are true, claimed wins.
     */
    var claimed = false
    var claiming = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.award_cta, parent, false)
        // missingId always holds the ID of the view looked up last, so the exception names the
        // first view the layout lacks; for example, a layout that has divider but no tv_btn fails
        // naming tv_btn.
        var missingId = R.id.divider
        val divider: View? = ViewBindings.findChildViewById(view, R.id.divider)
        if (divider != null) {
            missingId = R.id.tv_btn
            val button: TextView? = ViewBindings.findChildViewById(view, R.id.tv_btn)
            if (button != null) {
                missingId = R.id.tv_text
                val title: TextView? = ViewBindings.findChildViewById(view, R.id.tv_text)
                if (title != null) {
                    val binding = AwardCtaBinding(view as ConstraintLayout, divider, button, title)
                    return ViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ViewHolder
        val item = getItem(position)
        h.binding.apply {
            if (item.text.isNotEmpty()) {
                title.isVisible = true
                // Rows are numbered from 1, so position 0 with text "Spin" shows "1. Spin".
                title.text = "${position.plus(1)}. ${item.text}"
            } else {
                title.isVisible = false
            }

            button.isVisible = item.btnText.isNotEmpty()
            // Only the default branch installs a click action; the claimed and claiming labels are
            // drawn on the gray badge instead of the red one.
            when {
                claimed -> {
                    button.text = button.context.getString(R.string.award_cta_claimed)
                    button.background = button.context.getDrawable(R.drawable.badge_gray)
                }

                claiming -> {
                    button.text = button.context.getString(R.string.award_cta_claiming)
                    button.background = button.context.getDrawable(R.drawable.badge_gray)
                }

                else -> {
                    button.text = item.btnText
                    button.background = button.context.getDrawable(R.drawable.badge_red)
                    button.setOnSafeClick(
                        MembershipAwardAction(
                            1,
                            this@AwardCtaAdapter,
                            item,
                        )
                    )
                }
            }
            // Only the last row hides its divider; with 3 items, positions 0 and 1 show it and
            // position 2 does not.
            divider.isVisible = position != itemCount - 1
        }
    }
}

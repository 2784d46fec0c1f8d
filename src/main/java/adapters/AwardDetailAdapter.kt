/*
 * Shows a list of AwardDetail rows, each with a name, an optional title, an image and either a
 * nested list of CTAs or a single CTA button. onCreateViewHolder inflates award_detail_item and
 * builds the binding by looking up each required child view in turn, throwing with the resource
 * name of the first one not found. onBindViewHolder fills the row and picks the nested-list path
 * when awardCta is non-empty, otherwise the single-button path. The nullable fragment is handed to
 * AwardCtaAdapter and read by AwardRedeemClickListener, which only opens redemption when it is
 * non-null.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import app.databinding.AwardDetailItemBinding
import androidx.viewbinding.ViewBindings
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.inv_winning_report.BaseInvWinningReportFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.model.rotarylottery.AwardDetail

/**
 * Rows are diffed by AwardDetailDiffCallback, so a row keeps its identity while its awardId stays
 * the same.
 */
class AwardDetailAdapter(
    val fragment: BaseInvWinningReportFragment?,
) : ListAdapter<AwardDetail, RecyclerView.ViewHolder>(AwardDetailDiffCallback()) {

    /**
     * Holds only the binding that onCreateViewHolder built; all per-item state is applied again on
     * each bind.
     */
    class AwardDetailViewHolder(
        val binding: AwardDetailItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.award_detail_item, parent, false)
        // Look up the required child views, remembering which one is missing
        var missingId = R.id.cl_divider
        val contentLayout: ConstraintLayout? = ViewBindings.findChildViewById(itemView, R.id.cl_divider)
        if (contentLayout != null) {
            // missingId is moved forward before each lookup, so the exception below names the
            // first view that was not found. For example, if cl_divider and cl_prize_top exist but
            // page_item_separator_view does not, the message names page_item_separator_view.
            // cl_prize_top and tv_prize_receive_title are only required to exist and are not
            // passed into the binding.
            missingId = R.id.cl_prize_top
            if (ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.cl_prize_top) != null) {
                missingId = R.id.page_item_separator_view
                val clDivider: View? = ViewBindings.findChildViewById(itemView, R.id.page_item_separator_view)
                if (clDivider != null) {
                    missingId = R.id.award_detail_item_iv_award
                    val ivAward: ImageView? = ViewBindings.findChildViewById(itemView, R.id.award_detail_item_iv_award)
                    if (ivAward != null) {
                        missingId = R.id.rv_prize_receive_step
                        val rvAwardCta: RecyclerView? = ViewBindings.findChildViewById(itemView, R.id.rv_prize_receive_step)
                        if (rvAwardCta != null) {
                            missingId = R.id.tv_prize_desc
                            val tvAwardTitle: TextView? = ViewBindings.findChildViewById(itemView, R.id.tv_prize_desc)
                            if (tvAwardTitle != null) {
                                missingId = R.id.tv_prize_name
                                val tvAwardName: TextView? = ViewBindings.findChildViewById(itemView, R.id.tv_prize_name)
                                if (tvAwardName != null) {
                                    missingId = R.id.tv_prize_receive_title
                                    if (ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_prize_receive_title) != null) {
                                        missingId = R.id.tv_prize_to_use
                                        val tvCta: TextView? = ViewBindings.findChildViewById(itemView, R.id.tv_prize_to_use)
                                        if (tvCta != null) {
                                            // The binding gets page_item_separator_view as its
                                            // divider and cl_divider as its content layout. The
                                            // root is cast to ConstraintLayout.
                                            val binding = AwardDetailItemBinding(
                                                clDivider,
                                                ivAward,
                                                tvAwardTitle,
                                                tvAwardName,
                                                tvCta,
                                                itemView as ConstraintLayout,
                                                contentLayout,
                                                rvAwardCta
                                            )
                                            return AwardDetailViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        /**
         * Reached when any lookup above returned null.
         */
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only AwardDetailViewHolder instances are created by this adapter, so the cast matches
        // every holder it receives.
        val viewHolder = holder as AwardDetailViewHolder
        val item = getItem(position)
        val binding = viewHolder.binding

        val tvAwardName = binding.tvAwardName
        val ivAward = binding.ivAward
        val tvCta = binding.tvCta
        val tvAwardTitle = binding.tvAwardTitle
        val rvAwardCta = binding.rvAwardCta
        val clDivider = binding.clDivider

        tvAwardName.text = item.awardName
        with(tvAwardTitle) {
            // An empty title hides the view, but its text is still set so a recycled row does not
            // keep an older title.
            visibility = if (item.awardTitle.isNotEmpty()) View.VISIBLE else View.GONE
            text = item.awardTitle
        }
        with(ivAward) {
            // With an empty imageUrl the default drawable is set directly and no load starts.
            // Otherwise loadImage gets the view's current width and height together with the same
            // default drawable.
            if (item.imageUrl.isNotEmpty()) {
                loadImage(
                    context,
                    item.imageUrl,
                    "both",
                    null,
                    R.drawable.default_explore_img,
                    width,
                    height,
                    false
                )
            } else
                setImageResource(R.drawable.default_explore_img)
        }
        /* Multiple CTA */
        if (item.awardCta.isNotEmpty()) {
            // In the multi-CTA path the divider and nested list are shown and the single button is
            // hidden. A new LinearLayoutManager and AwardCtaAdapter are created on every bind, so
            // the nested list never carries state from a recycled row. The claimed and claiming
            // flags are set before submitList.
            clDivider.visibility = View.VISIBLE
            tvCta.visibility = View.GONE
            with(rvAwardCta) {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(context,
                    RecyclerView.VERTICAL,
                    false)
                adapter = AwardCtaAdapter(item.awardId, item.awardTitle,fragment).apply {
                    claimed = item.isUsed
                    claiming = item.isExpired
                    // Submit CTA list
                    submitList(item.awardCta)
                }
            }
        } else {
            // In the single-CTA path the divider and nested list are hidden and only tvCta is
            // shown.
            clDivider.visibility = View.GONE
            rvAwardCta.visibility = View.GONE
            /* Single CTA button */
            with(tvCta) {
                visibility = View.VISIBLE
                // Clears the listener left by an earlier bind of this recycled view, so used and
                // expired rows end up with no click handler. Only the else branch attaches one
                // again.
                setOnClickListener(null)
                // isUsed is checked first, so an item that is both used and expired shows
                // voucher_used.
                when {
                    item.isUsed -> {
                        text = context.getString(R.string.voucher_used)
                        background = context.getDrawable(R.drawable.cta_inactive)
                    }
                    item.isExpired -> {
                        text = context.getString(R.string.voucher_expired)
                        background = context.getDrawable(R.drawable.cta_inactive)
                    }
                    else -> {
                        // voucherCtaText is passed to getString, so it must be a string resource
                        // id.
                        text = context.getString(item.voucherCtaText)
                        background = context.getDrawable(R.drawable.cta_active)
                        // The listener captures this item, so a click redeems the item that was
                        // bound here.
                        setOnSafeClick(AwardRedeemClickListener(this@AwardDetailAdapter, item))
                    }
                }
            }
        }
    }
}

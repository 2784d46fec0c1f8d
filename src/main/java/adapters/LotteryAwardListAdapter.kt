/*
 * Shows LotteryAwardItem rows, each with an award name, a prize image and a horizontal chip list
 * of tags. onCreateViewHolder inflates lottery_award_item and builds the binding from three
 * required child views, throwing with the name of the first one missing. onBindViewHolder sets the
 * name, loads or clears the image and attaches a new TextChipAdapter for the tags on every bind.
 * The diff rules come from the caller; the nested LotteryAwardDiffCallback is one option and keys
 * rows by awardName.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.LotteryAwardItemBinding
import com.google.android.material.imageview.ShapeableImageView
import androidx.viewbinding.ViewBindings
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage
import galdenia.mtel.loyalty.model.niq_barcode.LotteryAwardItem

/**
 * The caller chooses how rows are matched and compared when a new list is submitted.
 */
class LotteryAwardListAdapter(diffCallback: DiffUtil.ItemCallback<LotteryAwardItem>) :
    ListAdapter<LotteryAwardItem, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.lottery_award_item, parent, false)
        // Look up the required child views, remembering which one is missing
        var missingId = R.id.lottery_award_item_iv_prize
        val ivPrize: ShapeableImageView? = ViewBindings.findChildViewById(view, R.id.lottery_award_item_iv_prize)
        if (ivPrize != null) {
            // missingId is moved forward before each lookup, so the exception below names the
            // first view not found. For example, if the prize image exists but rvPrizeList does
            // not, the message names rvPrizeList.
            missingId = R.id.rvPrizeList
            val rvPrizeList: RecyclerView? = ViewBindings.findChildViewById(view, R.id.rvPrizeList)
            if (rvPrizeList != null) {
                missingId = R.id.lottery_award_item_tv_award_name
                val tvAwardName: TextView? = ViewBindings.findChildViewById(view, R.id.lottery_award_item_tv_award_name)
                if (tvAwardName != null) {
                    // The root is cast to ConstraintLayout and passed with the three views found
                    // above.
                    val binding = LotteryAwardItemBinding(
                        view as ConstraintLayout,
                        ivPrize,
                        rvPrizeList,
                        tvAwardName
                    )
                    return LotteryAwardViewHolder(binding)
                }
            }
        }
        // Reached when any of the three lookups returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only LotteryAwardViewHolder instances are created here, so the cast matches each holder
        // this adapter binds.
        val itemHolder = holder as LotteryAwardViewHolder
        val item = getItem(position)
        val binding = itemHolder.binding
        val context = binding.root.context

        val tvAwardName = binding.tvAwardName
        val ivPrize = binding.ivPrize
        val rvPrizeList = binding.rvPrizeList
        tvAwardName.text = item.awardName
        // With an empty imageUrl no load starts and ivPrize's image is cleared.
        if (item.imageUrl.isNotEmpty()) {
            // ic_niq_lottery_award_default is passed to loadImage along with the view's current
            // width and height.
            ivPrize.loadImage(
                context,
                item.imageUrl,
                "both",
                null,
                R.drawable.ic_niq_lottery_award_default,
                ivPrize.width,
                ivPrize.height,
                false
            )
        } else {
            ivPrize.setImageDrawable(null)
        }

        // A new TextChipAdapter is set even when tags is empty, in which case the list is hidden.
        rvPrizeList.adapter = TextChipAdapter(context, item.tags)
        rvPrizeList.visibility = if (item.tags.isNotEmpty()) View.VISIBLE else View.GONE
    }

    inner class LotteryAwardViewHolder(
        val binding: LotteryAwardItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * DiffUtil treats rows with the same awardName as one item, so items that share a name are
     * matched to each other.
     */
    class LotteryAwardDiffCallback : DiffUtil.ItemCallback<LotteryAwardItem>() {
        override fun areContentsTheSame(oldItem: LotteryAwardItem, newItem: LotteryAwardItem): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: LotteryAwardItem, newItem: LotteryAwardItem): Boolean {
            return oldItem.awardName == newItem.awardName
        }
    }
}

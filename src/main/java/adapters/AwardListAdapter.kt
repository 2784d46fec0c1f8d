/*
 * Shows awards in a recycler list that diffs with a callback the caller supplies.
 * onCreateViewHolder inflates the award row and checks its three child views before it builds the
 * binding. onBindViewHolder then fills them from the award at that position and hands the image
 * load to a posted task.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.AwardItemBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.rotarylottery.Award
import galdenia.mtel.loyalty.widgets.dialog.PaymentVerificationTask

class AwardListAdapter(diffCallback: DiffUtil.ItemCallback<Award>) :
    ListAdapter<Award, AwardListAdapter.AwardViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: AwardViewHolder, position: Int) {
        val binding = holder.binding
        val award = getItem(position)

        val imageView = binding.imageView as ImageView
        // With an empty imageUrl no load is posted, and the view's image is cleared.
        if (award.imageUrl.isNotEmpty()) {
            // Posting queues the task on the view's message queue, so it runs after the current
            // bind returns.
            imageView.post(PaymentVerificationTask(1, imageView, award))
        } else {
            imageView.setImageDrawable(null)
        }
        (binding.nameView as TextView).text = award.awardName
        (binding.titleView as TextView).apply {
            // An empty title hides the view entirely, so it takes no space in the row.
            visibility = if (award.awardTitle.isNotEmpty()) View.VISIBLE else View.GONE
            text = award.awardTitle
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AwardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.award_item, parent, false)
        // missingId follows the lookup in progress, so the thrown message names the first view
        // absent; e.g. if the image is found but tv_item_inv_open_prize_info is not, that ID is
        // named.
        var missingId = R.id.award_item_image_view
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.award_item_image_view)
        if (imageView != null) {
            missingId = R.id.tv_item_inv_open_prize_info
            val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_item_inv_open_prize_info)
            if (titleView != null) {
                missingId = R.id.tv_item_inv_open_prize_title
                val nameView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_item_inv_open_prize_title)
                if (nameView != null) {
                    val layout = view as ConstraintLayout
                    return AwardViewHolder(AwardItemBinding(layout, imageView, titleView, nameView))
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class AwardViewHolder(val binding: AwardItemBinding) :
        RecyclerView.ViewHolder(binding.root as ConstraintLayout)
}

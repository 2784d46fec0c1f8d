/*
 * Lists uploaded-product records, each with its upload time, product name, awards, a review status
 * badge and an action label. onCreateViewHolder builds an UploadRecordBinding by hand from the
 * inflated layout. onBindViewHolder picks the texts, colors and badge from the record's
 * reviewStatus. It then passes each row's action tap, with the adapter and the item, to
 * UploadRecordClickHandler through setOnSafeClick.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.databinding.UploadRecordBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.UploadRecordHandler
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.model.niq_barcode.UploadRecordData
import androidx.viewbinding.ViewBindings

class UploadRecordAdapter(
    val itemClickListener: UploadRecordHandler,
) : ListAdapter<UploadRecordData, RecyclerView.ViewHolder>(UploadRecordDiffCallback()) {
    class ViewHolder(val binding: UploadRecordBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.upload_record,
            parent,
            false
        )
        /**
         * missingId always holds the ID looked up last, so the exception names the first view the
         * layout lacks; for example, a layout without tv_status fails naming tv_status.
         */
        var missingId = R.id.tv_action
        val action: TextView? = ViewBindings.findChildViewById(view, R.id.tv_action)
        if (action != null) {
            missingId = R.id.tv_awards
            val awards: TextView? = ViewBindings.findChildViewById(view, R.id.tv_awards)
            if (awards != null) {
                missingId = R.id.tv_upload_time
                val uploadTime: TextView? = ViewBindings.findChildViewById(view, R.id.tv_upload_time)
                if (uploadTime != null) {
                    missingId = R.id.tv_status
                    val status: TextView? = ViewBindings.findChildViewById(view, R.id.tv_status)
                    if (status != null) {
                        missingId = R.id.tv_title
                        val productName: TextView? = ViewBindings.findChildViewById(view, R.id.tv_title)
                        if (productName != null) {
                            val binding = UploadRecordBinding(
                                view as ConstraintLayout,
                                action,
                                awards,
                                uploadTime,
                                status,
                                productName
                            )
                            return ViewHolder(binding)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ctx = holder.itemView.context
        val h = holder as ViewHolder
        val item = getItem(position)

        h.binding.apply {
            // The upload time is filled into the pr_task_upload_time format string rather than
            // shown raw.
            uploadTime.text = ctx.getString(R.string.pr_task_upload_time, item.uploadTime)
            productName.text = item.productName

            // Statuses 0 and 1 keep the green name and show the awards: status 0 gets the
            // reviewing badge, and status 1 gets the done badge. Status 2 grays the name and hides
            // the awards. Any other value matches no branch, so the name color, awards, status and
            // action keep whatever this holder last showed.
            when (item.reviewStatus) {
                0 -> {
                    productName.setTextColor(ContextCompat.getColor(ctx, R.color.jade_green))
                    awards.text = item.getAwardsFullContent()
                    awards.isVisible = true
                    status.text = ctx.getString(R.string.pr_task_dialog_status_0)
                    status.setTextColor(ContextCompat.getColor(ctx, R.color.orangish_brown))
                    status.setBackgroundResource(R.drawable.reviewing)
                    action.text = ctx.getString(R.string.pr_task_dialog_action_0)
                }

                1 -> {
                    productName.setTextColor(ContextCompat.getColor(ctx, R.color.jade_green))
                    awards.text = item.getAwardsFullContent()
                    awards.isVisible = true
                    // manualReview changes only the status label, and only for status 1.
                    status.text = if (item.manualReview) {
                        ctx.getString(R.string.pr_task_dialog_status_1_manual)
                    } else {
                        ctx.getString(R.string.pr_task_dialog_status_1)
                    }
                    status.setTextColor(ContextCompat.getColor(ctx, R.color.bright_orange))
                    status.setBackgroundResource(R.drawable.revied_done)
                    action.text = ctx.getString(R.string.pr_task_dialog_action_1)
                }

                2 -> {
                    productName.setTextColor(ContextCompat.getColor(ctx, R.color.gray_color))
                    awards.isVisible = false
                    status.text = ctx.getString(R.string.pr_task_dialog_status_2)
                    status.setTextColor(ContextCompat.getColor(ctx, R.color.orangish_brown))
                    status.setBackgroundResource(R.drawable.reviewing)
                    action.text = ctx.getString(R.string.pr_task_dialog_action_2)
                }
            }

            // The click handler is set for every status, including 2 and unmatched values, and is
            // built from this adapter and the bound item.
            action.setOnSafeClick(
                UploadRecordClickHandler(
                    this@UploadRecordAdapter,
                    item,
                )
            )
        }
    }
}

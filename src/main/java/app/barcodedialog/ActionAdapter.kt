/*
 * Binds each ActionDialogInfo to one row of a BaseQuickAdapter list. convert looks up every child
 * view of the row by ID and fails fast if any is missing, then fills texts and icons and sets
 * visibility from the item's fields. A zero resource ID or an empty string hides the matching
 * view, so one row layout serves items with and without an icon, tag, notice or loading hint. The
 * size of the adapter's data list decides the divider, which is hidden only on the last row.
 */
package app.barcodedialog

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wang.avi.AVLoadingIndicatorView
import databinding.ItemActionBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.common.ActionDialogInfo
import androidx.viewbinding.ViewBindings

/**
 * The layout resource ID must contain every view looked up in convert, or binding a row throws
 * NullPointerException naming the missing ID.
 */
class ActionAdapter(layoutResId: Int, data: MutableList<ActionDialogInfo>) :
    BaseQuickAdapter<ActionDialogInfo, BaseViewHolder>(layoutResId, data) {
    /**
     * Runs each time a row is bound or rebound, and every visibility is set on each call, so a
     * recycled row never keeps the state of the item it showed before.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: ActionDialogInfo,
    ) {
        val itemView: View = holder.itemView
        // cl_notice is only checked for presence and not kept, but its absence still stops
        // binding.
        if (ViewBindings.findChildViewById<View>(itemView, R.id.cl_notice) as ConstraintLayout? == null)
            throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.cl_notice))
        val viewDivider: View = ViewBindings.findChildViewById<View>(itemView, R.id.page_item_separator_view)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.page_item_separator_view))
        val ivIcon: ImageView = ViewBindings.findChildViewById<View>(itemView, R.id.item_action_iv_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.item_action_iv_icon))
        val ivStartIcon: ImageView = ViewBindings.findChildViewById<View>(itemView, R.id.item_action_iv_start_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.item_action_iv_start_icon))
        val linearLayout: LinearLayout = ViewBindings.findChildViewById<View>(itemView, R.id.ll_loading) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.ll_loading))
        val progress: AVLoadingIndicatorView = ViewBindings.findChildViewById<View>(itemView, R.id.loading_view) as AVLoadingIndicatorView?
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.loading_view))
        val tvTitle: TextView = ViewBindings.findChildViewById<View>(itemView, R.id.item_monster_gift_item_content_text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.item_monster_gift_item_content_text))
        val tvProgress: TextView = ViewBindings.findChildViewById<View>(itemView, R.id.tv_loading_msg) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_loading_msg))
        val tvMsg: TextView = ViewBindings.findChildViewById<View>(itemView, R.id.tv_notice) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_notice))
        val tvTag: TextView = ViewBindings.findChildViewById<View>(itemView, R.id.tv_tag) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_tag))
        ItemActionBinding(
            itemView as ConstraintLayout,
            viewDivider, ivIcon, ivStartIcon, linearLayout, progress, tvTitle, tvProgress, tvMsg, tvTag
        )
        val context: Context = holder.itemView.context
        val content: String = item.content
        val startIcon: Int = item.loadingIcon
        val tagColor: Int = item.tagColor
        val tag: String = item.tag
        val notice: String = item.notice
        val icon: Int = item.contentIcon
        val progressHint: String = item.loadingMsg
        tvTitle.setText(content)
        ivIcon.setImageResource(icon)
        // Visibility 0 is View.VISIBLE and 8 is View.GONE; a contentIcon of 0 means no drawable,
        // so the icon takes no space.
        ivIcon.setVisibility(if (icon != 0) 0 else 8)
        tvMsg.setText(notice)
        tvMsg.setVisibility(if (notice.length > 0) 0 else 8)
        // The tag needs both non-empty text and a non-zero color resource, so tag "NEW" with
        // tagColor 0 stays hidden.
        tvTag.setVisibility(if (tag.length > 0 && tagColor != 0) 0 else 8)
        if (tvTag.getVisibility() == View.VISIBLE) {
            tvTag.setText(tag)
            // tagColor is a color resource ID resolved through the context, not a packed ARGB
            // value.
            tvTag.setTextColor(ContextCompat.getColor(context, tagColor))
            val backgroundResource: Int = item.tagBackground
            // Clearing the background when tagBackground is 0 keeps a reused row from showing the
            // previous item's tag background.
            if (backgroundResource != 0) tvTag.setBackgroundResource(backgroundResource)
            else tvTag.setBackground(null)
        }
        // The loading row and its message text both follow loadingMsg, while the spinner follows
        // isShowLoadingView alone, so a hint can show without a spinner.
        linearLayout.setVisibility(if (progressHint.length > 0) 0 else 8)
        progress.setVisibility(if (item.isShowLoadingView) 0 else 8)
        ivStartIcon.setImageResource(startIcon)
        ivStartIcon.setVisibility(if (startIcon != 0) 0 else 8)
        tvProgress.setText(progressHint)
        tvProgress.setVisibility(if (progressHint.length > 0)  0 else 8)
        // With 3 items, positions 0 and 1 show the divider and position 2, equal to data.size - 1,
        // hides it.
        viewDivider.setVisibility(if (holder.getLayoutPosition() == data.size - 1)  8 else 0)
    }
}

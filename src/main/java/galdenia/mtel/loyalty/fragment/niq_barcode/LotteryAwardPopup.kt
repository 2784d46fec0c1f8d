/*
 * Builds a full-screen, focusable PopupWindow that lists the current period's lottery awards under
 * a description embedding the lottery open time. The constructor checks the required children,
 * binds the views, fills the text and hands the award list to a new LotteryAwardListAdapter.
 * showAtLocation lowers the host Activity window's alpha and dimAmount to 0.5, and dismiss
 * restores them to 1.0.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import adapters.LotteryAwardListAdapter
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import databinding.LotteryAwardPopupBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.niq_barcode.GetLotteryAwardForCurrentPeriod
import androidx.viewbinding.ViewBindings

class LotteryAwardPopup(
    val context: Context,
    info: GetLotteryAwardForCurrentPeriod
) : PopupWindow() {

    val binding: LotteryAwardPopupBinding
    /**
     * Created once in init and given only the awards from the constructor's info.
     */
    val adapter: LotteryAwardListAdapter
    /**
     * Null until showAtLocation caches the Activity window. A dismiss before that leaves the
     * window as it is.
     */
    var window: Window? = null

    init {
        val root =
            LayoutInflater.from(context).inflate(R.layout.lottery_award_popup, null, false)

        // Every required child must exist; the first missing one is reported by id.
        var missingId = R.id.cl_limit
        var inflated: LotteryAwardPopupBinding? = null
        // The nested lookups keep missingId on the view being checked. cl_limit, the guideline and
        // tv_popup_title are checked but not kept.
        if ((ViewBindings.findChildViewById<View>(root, R.id.cl_limit) as ConstraintLayout?) != null) {
            missingId = R.id.instructions_popup_guideline
            if ((ViewBindings.findChildViewById<View>(root, R.id.instructions_popup_guideline) as Guideline?) != null) {
                missingId = R.id.winning_list_confirm
                val closeButton = ViewBindings.findChildViewById<View>(root, R.id.winning_list_confirm) as ImageView?
                if (closeButton != null) {
                    // The cast comes only after three children are found. A root of another type
                    // throws ClassCastException instead.
                    val rootLayout = root as ConstraintLayout
                    missingId = R.id.rvPrizeList
                    val awardList = ViewBindings.findChildViewById<View>(root, R.id.rvPrizeList) as RecyclerView?
                    if (awardList != null) {
                        missingId = R.id.tvContent
                        val timeText = ViewBindings.findChildViewById<View>(root, R.id.tvContent) as TextView?
                        if (timeText != null) {
                            missingId = R.id.tv_popup_title
                            if ((ViewBindings.findChildViewById<View>(root, R.id.tv_popup_title) as TextView?) != null) {
                                inflated = LotteryAwardPopupBinding(rootLayout, closeButton, awardList, timeText)
                            }
                        }
                    }
                }
            }
        }
        // Example: if rvPrizeList is absent, missingId stays R.id.rvPrizeList and its resource
        // name appears in the message.
        binding = inflated ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )

        contentView = root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Focusable, so key input goes to the popup and the back key dismisses it.
        isFocusable = true

        animationStyle = R.style.EarthquakeAnimation
        setBackgroundDrawable(ColorDrawable(0x00FFFFFF))

        // lotteryOpenTime fills the string resource's format argument.
        binding.timeText.text =
            context.getString(R.string.lottery_award_dialog_description, info.lotteryOpenTime)
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        adapter = LotteryAwardListAdapter(LotteryAwardListAdapter.LotteryAwardDiffCallback())
        // The list is submitted before the adapter is attached to the RecyclerView.
        adapter.submitList(info.lotteryAwards)
        binding.awardList.adapter = adapter
    }

    /**
     * Sets alpha and dimAmount back to 1.0. Reassigning attributes is what applies them.
     */
    override fun dismiss() {
        super.dismiss()
        window?.attributes?.apply {
            alpha = 1.0f
            dimAmount = 1.0f
        }?.run {
            window?.attributes = this
        }
    }

    /**
     * Shows the popup first, then casts the context to Activity, so a non-Activity context throws
     * with the popup already up.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        window = (context as Activity).window
        window?.attributes?.apply {
            alpha = 0.5f
            dimAmount = 0.5f
        }?.run {
            window?.attributes = this
        }
    }
}

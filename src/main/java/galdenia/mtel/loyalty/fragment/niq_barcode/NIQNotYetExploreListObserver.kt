/*
 * Observer for the not-yet-explored campaign list: it toggles the empty and list views, submits
 * the list to the adapter and, after a pool append, may show a one-time animated instruction
 * dialog. The dialog qualifies when some campaign is at least 14 days old and the shown flag in
 * preferences is still unset. A match clears poolAppended and sets the flag, so later emissions
 * skip the dialog. The fragment's lottieDialog field stops a second dialog while one is held.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.content.Context
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.databinding.AnimationItemBinding
import app.barcodedialog.LottieDialog
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.niq_barcode.CampaignsItem
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView

internal class NIQNotYetExploreListObserver(
    private val fragment: NIQNotYetExploreFragment,
    private val viewModel: NIQBarcodeViewModel,
) : Function1<List<CampaignsItem>?, Unit> {
    override fun invoke(campaigns: List<CampaignsItem>?) {
        // A null emission leaves the views and the adapter untouched.
        if (campaigns == null) return
        with(fragment.binding) {
            llNoItem.isVisible = campaigns.isEmpty()
            rvGoodies.isVisible = campaigns.isNotEmpty()
            // The hint container shows only when the permission notice is visible and there is at
            // least one campaign.
            clHasItem.isVisible = (tvNotificationPermission.isVisible && campaigns.isNotEmpty())
        }
        fragment.adapter.submitList(campaigns)
        if (viewModel.poolAppended) {
            // The loop keeps running after a match, but the shown flag, now true, makes every
            // later campaign fail the check.
            for (campaign in campaigns) {
                if (campaign.daysAgo >= 14
                    && fragment.context?.let {
                        it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).getBoolean("is_niq_deletable_instruction_shown", false)
                    } != true
                ) {
                    viewModel.poolAppended = false
                    fragment.context?.let {
                        it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).edit()
                            .putBoolean("is_niq_deletable_instruction_shown", true).apply()
                    }
                    val c = fragment.context
                    // With no context, or with a dialog already held, the flag has still been set
                    // and nothing is shown.
                    if (c != null && fragment.lottieDialog == null) {
                        val dialog = LottieDialog(c, false)
                        dialog.inflateLayout(R.layout.animation_item)
                        // The width is 90% of the screen width; for example, 1080 px gives 972.
                        dialog.setDialogSize(CommonUtils.getScreenWidth(c) * 0.9, -2.0)
                        val root = dialog.layoutView
                        // Bind the inflated layout by hand; both views are required
                        if (ViewBindings.findChildViewById<CardView>(root, R.id.cv_animation_item) == null) {
                            throw NullPointerException(
                                "Missing required view with ID: " + root.resources.getResourceName(R.id.cv_animation_item)
                            )
                        }
                        val animationView =
                            ViewBindings.findChildViewById<CustomLottieAnimationView>(root, R.id.lottie_view)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + root.resources.getResourceName(R.id.lottie_view)
                                )
                        dialog.binding = AnimationItemBinding(root as ConstraintLayout, animationView)
                        animationView.setAnimation("niq_deletable_instruction.json")
                        dialog.setCancelable(false)
                        dialog.setOnDismissListener(
                            NotYetExploreDismissListener(fragment)
                        )
                        dialog.show()
                        // Storing the dialog makes the null check above block another dialog while
                        // this one is held.
                        fragment.lottieDialog = dialog
                    }
                }
            }
        }
    }
}

/*
 * Moves the home flow on after the feed result dialog closes. When the view model holds upgrade
 * info, a full-screen plain upgrade dialog is built around the first upgrade animation, and
 * UpgradeDialogAnimationListener dismisses it and calls showUpgradeInfo when that animation ends.
 * Without upgrade info, monster info is fetched again, and the feed invoice icon is also fetched
 * if the fragment is not yet initialized.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.content.DialogInterface
import com.google.gson.Gson
import app.databinding.DialogUpgradeBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.widgets.dialog.DismissOnErrorListener3
import galdenia.mtel.loyalty.widgets.dialog.PlainDialog2
import galdenia.mtel.loyalty.widgets.dialog.ReplayClickListener
import galdenia.mtel.loyalty.widgets.dialog.SkipButtonCompositionListener

// ========== HomeFragment 專用的 Dismiss 監聽器 ==========
class HomeDialogDismissListener2(private val fragment: NewHomeFragment) : DialogInterface.OnDismissListener {
    /**
     * Runs when the feed result dialog closes. The dialog reference is cleared so a later feeding can
     * build a new one, and the feed list value is reset before member coins are fetched again.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.feedInvoiceDialog = null
        fragment.viewModel.mutableFeedInvoiceList.value = null
        fragment.viewModel.getMemberCoin()
        fragment.viewModel.upgradeInfo?.let { upgradeInfo ->
            val gson = Gson()
            gson.toJson(upgradeInfo)
            // first() throws NoSuchElementException on an empty list, so the upgrade info must
            // carry at least one animation.
            val animInfo = upgradeInfo.animations.first()
            // Only one plain dialog is kept; while one is still showing, nothing new is built or
            // shown.
            if (fragment.plainDialog?.isShowing != true) {
                val context = fragment.context
                fragment.plainDialog = PlainDialog2(context, false).apply {
                    inflateLayout(R.layout.dialog_upgrade)
                    // Screen width and height are passed as the dialog size, so the dialog covers
                    // the whole screen.
                    setDialogSize(CommonUtils.getScreenWidth(context).toDouble(), CommonUtils.getScreenHeight(context).toDouble())
                    val _binding = DialogUpgradeBinding.bind(this.layoutView)
                    CommonUtils.applyLottieRenderMode(context, _binding.ivProtagonist)
                    _binding.ivNext.setOnClickListener(ReplayClickListener(_binding))
                    if (!CommonUtils.isAnimationEnabled(fragment.context)) {
                        val protagonistUrl = animInfo.protagonistUrl
                        // Any running animation is cancelled, and the composition and failure
                        // listeners are attached before the URL is set, so they are in place when
                        // loading completes or fails.
                        _binding.ivProtagonist.cancelAnimation()
                        _binding.ivProtagonist.addLottieOnCompositionLoadedListener(SkipButtonCompositionListener(_binding.ivProtagonist, _binding))
                        _binding.ivProtagonist.setFailureListener(DismissOnErrorListener3(this))
                        _binding.ivProtagonist.setAnimationFromUrl(protagonistUrl)
                        _binding.ivProtagonist.addAnimatorListener(UpgradeDialogAnimationListener(this@apply, fragment, upgradeInfo))
                        show()
                    } else {
                        // In this branch the dialog stored in plainDialog is never shown, so its
                        // isShowing stays false and the next dismissal builds a new one.
                        fragment.showUpgradeInfo(upgradeInfo)
                    }
                }
            }
        } ?: run {
            val context = fragment.context
            // Without upgrade info, monster info is reloaded for the host activity.
            fragment.viewModel.getMonsterInfo(fragment.hostActivity)
            if (!fragment.isInitialized) {
                fragment.viewModel.getFeedInvoiceIcon()
            }
        }
    }
}

/*
 * Runs one of three result-screen actions chosen by kind. Kind 0 logs a close event and finishes
 * the activity. Kind 1 starts the offline resend, hooks the home screen's reload to its completion
 * and shows a full-screen Lottie dialog. Kind 2 toggles the loading bar on the expired card list.
 * Any other kind does nothing.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide

import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.ApiResponseCallback
import galdenia.mtel.loyalty.activity.CarrierGuideActivity
import galdenia.mtel.loyalty.fragment.tab_bar.home.OfflineResendApiUtil
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.widgets.dialog.ActivityDialog
import galdenia.mtel.loyalty.widgets.dialog.AnimationStartListener
import galdenia.mtel.loyalty.widgets.dialog.DismissAnimatorListener
import galdenia.mtel.loyalty.widgets.dialog.ErrorDismissListener

/**
 * The kind value picks the branch and the type target must be; each returns Unit. (Compose's own
 * text-node branch that R8 merged in here stays in the library.)
 */
@Suppress("SpellCheckingInspection")
class CarrierGuideResultCallback(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as CarrierGuideResultFragment
                (fragment.activity as? CarrierGuideActivity)?.trackEvent("點擊-關閉結果頁")
                fragment.activity?.finish()
            }
            1 -> {
                val fragment = target as galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
                // The listener comes from the extension getter below, which builds a new callback
                // bound to this fragment on every read.
                OfflineResendApiUtil.requireInstance().run {
                    startResendApi()
                    listener = fragment.onResendAllSuccessListener
                }
                ActivityDialog(fragment.context, true).run {
                    inflateLayout(R.layout.leave_offline_card_dialog)
                    setDialogSize(
                        CommonUtils.getScreenWidth(fragment.context).toDouble(),
                        CommonUtils.getScreenHeight(fragment.context).toDouble()
                    )
                    val animationView = layoutView.findViewById<LottieAnimationView>(R.id.popupLayout)
                    CommonUtils.applyLottieRenderMode(fragment.context, animationView)
                    animationView.playAnimation()
                    // Each listener gets what it acts on: the composition-loaded listener gets the
                    // animation view, and the failure and animator listeners get this dialog.
                    animationView.addLottieOnCompositionLoadedListener(AnimationStartListener(animationView))
                    animationView.setFailureListener(ErrorDismissListener(this))
                    // The animation is loaded by file name, and the failure listener is registered
                    // before this call, so a load error reaches it.
                    animationView.setAnimation("leave_offline_lottie.json")
                    animationView.addAnimatorListener(DismissAnimatorListener(this))
                    this.activity = ApiResponseCallback(fragment)
                    show()
                }
            }
            2 -> {
                val fragment = target as galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list.MyEcCardExpiredFragment
                val visible = p1 as Boolean
                // This uses the same show and hide pattern as the home loading view, with
                // loadingIndicator mapped to loadingBar below.
                fragment.binding.loadingIndicator.apply {
                    isVisible = visible
                    if (visible) show() else hide()
                }
            }
        }
        return Unit
    }
}

/**
 * Maps the loadingIndicator name to this binding's loadingBar.
 */
private val app.databinding.MyEcCardBinding.loadingIndicator get() = loadingBar

// Once the offline resend has run, the home screen reloads on the main thread.
private val galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment.onResendAllSuccessListener: OfflineResendApiUtil.Callback
    get() = object : OfflineResendApiUtil.Callback {
        // If the fragment is no longer attached, activity is null and the refresh is skipped.
        override fun onResendFinished() {
            activity?.runOnUiThread { refreshHome() }
        }
    }

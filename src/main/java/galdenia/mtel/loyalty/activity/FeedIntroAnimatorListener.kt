/*
 * Drives the feed intro animation. On start, it shows the activity's icon and clears the busy
 * flag. On end, it sets the busy flag, hides the banner and the feed onboarding views, shows the
 * intro result panel and wires its FAQ and close buttons. Closing the panel hides it, shows
 * loading, requests the e-invoice total and clears the busy flag again. Cancel and repeat events
 * are ignored.
 */
package galdenia.mtel.loyalty.activity

import android.animation.Animator
import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick

class FeedIntroAnimatorListener(
    private val mainActivity: MainActivity,
    private val owner: NewHomeFragment.FeedIntroTrigger
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        with(mainActivity) {
            iconView.visibility = View.VISIBLE
            setAppBusy(false)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        with(mainActivity) {
            setAppBusy(true)
            bannerLayout.visibility = View.GONE
        }
        val fragment = owner.fragment
        val activity = owner.activity
        with(fragment.binding) {
            clFeedInv.visibility = View.GONE
            clOnBoardingStepFeed.visibility = View.GONE
            innerBindingOne.root.visibility = View.VISIBLE
            activity.setLoadingVisible(false)
            with(innerBindingOne) {
                ivFeedFaqEntry.setOnSafeClick { view ->
                    activity.viewModel?.takeIf { it.canAction() }?.gotoFaq(view.context)
                }
                tvFeedResultIntroClose.setOnSafeClick {
                    innerBindingOne.root.visibility = View.GONE
                    activity.setLoadingVisible(true)
                    // The e-invoice total is requested only after the user closes the intro panel.
                    fragment.feedListViewModel.getEInvoiceTotal()
                    activity.setAppBusy(false)
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}

package galdenia.mtel.loyalty.fragment.carrier.guide

import android.view.View
import com.wang.avi.AVLoadingIndicatorView
import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list.MyEcCardHotSaleFragment
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.utils.NotificationRouter

/** Callback shared by several screens; [caseIndex] selects the branch that runs for [owner]. */
class GuideVisibilityHandler(@JvmField val owner: Any, @JvmField val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(arg0: Any?): Any {
        // caseIndex 0 expects a CarrierGuideStep2Fragment, 1 a NewHomeFragment, and any other value a
        // MyEcCardHotSaleFragment with a Boolean? (Compose's own text-node branch that R8 merged in
        // here stays in the library).
        when (caseIndex) {
            0 -> {
                val owner = owner as CarrierGuideStep2Fragment
                val arg0 = arg0 as View
                androidx.navigation.fragment.NavHostFragment.findNavController(owner).navigateUp()
                return Unit
            }
            1 -> {
                val owner = owner as NewHomeFragment
                val arg0 = arg0 as View
                owner.onShortcutClick()
                owner.openShortcutTarget()
                // Shortcuts collapse only after the target has been opened.
                owner.setShortcutsExpanded(false)
                return Unit
            }
            else -> {
                val owner = owner as MyEcCardHotSaleFragment
                val arg0 = arg0 as Boolean?
                val loadingView = owner.binding.loadingIndicator as AVLoadingIndicatorView
                // A null flag throws NullPointerException. Visibility and show/hide always follow
                // the same flag.
                loadingView.setVisibility(if (arg0!!) View.VISIBLE else View.GONE)
                if (arg0) {
                    loadingView.show()
                } else {
                    loadingView.hide()
                }
                return Unit
            }
        }
    }
}

// The monster-center switch shortcut opens the monster settings (page D61), beside the
// illustration (GuideSubmitHandler) and little-days (GuideNavigationHandler) shortcuts.
private fun NewHomeFragment.openShortcutTarget() {
    val fcmDestination = FcmDestination()
    fcmDestination.setPage_no("D61")
    NotificationRouter.navigateFromFcm(fcmDestination, hostContext)
}

/*
 * Three click handlers picked by caseIndex: step 1 of the carrier guide moves to step 2 through
 * the Navigation component, a home shortcut logs a select-content event and routes to page D51
 * through NotificationRouter, and the scan screen toggles its flash. The cast of owner decides
 * which fragment type each index accepts, and every branch returns Unit.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide

import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.home.ScanInvoiceFragment
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.utils.NotificationRouter

/** Callback shared by several screens; [caseIndex] selects the branch that runs for [owner]. */
class GuideNavigationHandler(@JvmField val owner: Any, @JvmField val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(arg0: Any?): Any {
        // caseIndex 0 expects a CarrierGuideStep1Fragment, 1 a NewHomeFragment, and any other value a
        // ScanInvoiceFragment (Compose's own text-layout branch that R8 merged in here stays in the
        // library).
        when (caseIndex) {
            0 -> {
                val owner = owner as CarrierGuideStep1Fragment
                val arg0 = arg0 as View
                // findNavController throws IllegalStateException if the fragment is not hosted by
                // a NavHostFragment; the action is navigated with no arguments, options or extras.
                androidx.navigation.fragment.NavHostFragment.findNavController(owner).navigate(R.id.action_guide_step1_to_step2, null, null)
                return Unit
            }
            1 -> {
                val owner = owner as NewHomeFragment
                val arg0 = arg0 as View
                owner.onShortcutClick()
                // This logging happens before the router check below, so it is recorded even when
                // the check throws.
                SelectContentLogger.logSelectContent("\u9996\u9801-\u602a\u7378\u4e2d\u5fc3",
                    "\u9ede\u64ca\u602a\u7378\u5c0f\u65e5\u5b50")
                val fcmDestination = FcmDestination()
                fcmDestination.setPage_no("D51")
                // NotificationRouter needs appContext set first; otherwise the click throws here
                // and the shortcut panel stays expanded.
                if (NotificationRouter.appContext == null) {
                    throw IllegalStateException("TransferUtil is not initialized, call init(context) first.")
                }
                NotificationRouter.navigateFromFcm(fcmDestination, owner.hostContext)
                owner.setShortcutsExpanded(false)
                return Unit
            }
            else -> {
                val owner = owner as ScanInvoiceFragment
                val arg0 = arg0 as View
                // Passes the inverse of the current flashOn state, so each click flips the flash.
                owner.setFlashEnabled(!owner.flashOn)
                return Unit
            }
        }
    }
}

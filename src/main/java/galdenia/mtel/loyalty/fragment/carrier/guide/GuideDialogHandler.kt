/*
 * Handles four callbacks for four screens, picked by the caseIndex fixed at construction. Case 0
 * finishes the step-2 guide after logging a close event, case 1 turns a loaded list into a queued
 * home dialog, case 2 opens a fixed login URL with an ACTION_VIEW intent, and other indexes show
 * an error dialog for a failed load. Each branch casts owner and argument to its own types, so
 * pairing an index with the wrong fragment throws ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide

import android.content.Intent
import android.view.View
import galdenia.mtel.loyalty.activity.CarrierGuideActivity
import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.explore.parseUriOrNull
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeDialogType
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list.MyEcCardHotSaleFragment

/** Callback shared by several screens; [caseIndex] selects the branch that runs for [owner]. */
class GuideDialogHandler(@JvmField val owner: Any, @JvmField val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(arg0: Any?): Any {
        // caseIndex 0 expects a CarrierGuideStep2Fragment, 1 a NewHomeFragment, 2 an
        // InvoiceDetailFragment, and any other value a MyEcCardHotSaleFragment (Compose's own
        // text-node branch that R8 merged in here stays in the library).
        when (caseIndex) {
            0 -> {
                val owner = owner as CarrierGuideStep2Fragment
                val arg0 = arg0 as View
                val guideActivity = owner.activity as? CarrierGuideActivity
                guideActivity?.trackEvent("Step 2 \u6703\u54e1-\u95dc\u9589")
                // The finish does not depend on the cast above; only the tracking call does.
                owner.activity?.finish()
                return Unit
            }
            1 -> {
                val owner = owner as NewHomeFragment
                val arg0 = arg0 as List<*>?
                if (arg0 != null) {
                    val type = if (arg0.isNotEmpty()) HomeDialogType.BROADCAST_BANNER else HomeDialogType.NONE
                    owner.homeViewModel.enqueueDialog(5, type)
                }
                return Unit
            }
            2 -> {
                val owner = owner as InvoiceDetailFragment
                val arg0 = arg0 as View
                // startActivity throws ActivityNotFoundException if no installed activity handles
                // the view intent.
                owner.startActivity(Intent(Intent.ACTION_VIEW,
                    "https://einvoice.nat.gov.tw/accounts/login?login_challenge=0f4f82b98e484c2680ba7d5697f67577".parseUriOrNull()))
                return Unit
            }
            else -> {
                val owner = owner as MyEcCardHotSaleFragment
                val arg0 = arg0 as Exception?
                if (arg0 != null) {
                    handleErrorDialog(arg0, owner.context, DismissDialogAction())
                    owner.setEmptyLayoutVisible(true)
                }
                return Unit
            }
        }
    }
}

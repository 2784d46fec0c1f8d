/*
 * Runs one deferred UI step, chosen by kind, when it is invoked as a no-argument function. The
 * target is cast to the class that kind expects. For the non-zero kind it builds a
 * TransferParentClass for destination "D71" and hands it to NotificationRouter.
 */
package galdenia.mtel.loyalty.activity

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreV2Fragment
import galdenia.mtel.loyalty.model.page_no.PageNoChildClass
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.utils.NotificationRouter

// kind 0 hides a view of MainActivity, any other kind opens the D71 list from MoreV2Fragment
class DeferredAction(
    private val target: Any,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // A target that is not a MainActivity makes this cast throw ClassCastException.
                val a = target as MainActivity
                a.overlayView.visibility = View.GONE
            }
            else -> {
                val f = target as MoreV2Fragment
                val destination = FcmDestinationFactory.create("D71")
                // The list child class is set after the bundle info, so it replaces whatever child
                // class setChildClassBundleInfo may have assigned.
                val transfer = TransferParentClass(fcm = destination)
                transfer.setChildClassBundleInfo(f.context)
                transfer.childClass = PageNoChildClass.ECListPageD71(true)
                // Navigation stops with an exception when the router has no application context
                // yet.
                if (NotificationRouter.appContext == null) {
                    throw IllegalStateException("TransferUtil is not initialized, call init(context) first.")
                }
                NotificationRouter.navigateParent(transfer, f.context)
            }
        }
    }
}

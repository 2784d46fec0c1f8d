package galdenia.mtel.loyalty.fragment.inv_winning_report

import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.utils.NotificationRouter

/**
 * Type 1: opens the customer service page (page G04-1) from the fragment's context.
 */
class DismissOrInvoiceShareAction(private val fragment: Fragment, private val type: Int) : () -> Unit {
    override fun invoke() {
        val context = fragment.context ?: return
        val destination = FcmDestination()
        destination.page_no = "G04-1"
        NotificationRouter.navigateFromFcm(destination, context)
    }
}

/*
 * On confirm, calls finishAnyActivities on the application, then starts two AnyActivity pages in
 * one startActivities call.
 */
package galdenia.mtel.loyalty.method.api

import android.content.Context
import android.content.Intent
import android.os.Bundle
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.widgets.dialog.ClickAction

/**
 * Payment still being confirmed (4104): closes the payment pages, then opens the bill-payment page
 * with the payment history on top of it.
 */
class OpenTwoAnyActivitiesAction(private val context: Context, private val bundle: Bundle) : ClickAction() {
    override fun onConfirmed() {
        (context.applicationContext as InvoiceMonsterApplication).finishAnyActivities()
        // Each intent gets its own copy of the caller's bundle, so the two titles and types don't
        // overwrite each other and the caller's bundle stays unchanged.
        val billPayment = Bundle(bundle).apply {
            putString("title", context.getString(R.string.activity_title_merchant_bill))
            putInt("type", 64)
        }
        val history = Bundle(bundle).apply {
            putString("title", "繳費紀錄")
            putInt("type", 65)
        }
        // The array order sets the back stack: history (type 65) ends on top, and Back from it
        // returns to bill payment (type 64).
        context.startActivities(
            arrayOf(
                Intent(context, AnyActivity::class.java).putExtras(billPayment),
                Intent(context, AnyActivity::class.java).putExtras(history),
            )
        )
    }
}

/*
 * On confirm, calls finishAnyActivities on the application, then reuses the caller's bundle to
 * open a fresh AnyActivity as type 64.
 */
package galdenia.mtel.loyalty.method.api

import android.content.Context
import android.content.Intent
import android.os.Bundle
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.widgets.dialog.ClickAction

/** Payment failed (4102): closes the payment pages and goes back to the bill-payment page. */
class OpenAnyActivityAction(private val context: Context, private val bundle: Bundle) : ClickAction() {
    override fun onConfirmed() {
        (context.applicationContext as InvoiceMonsterApplication).finishAnyActivities()
        // The caller's bundle is changed in place, so its other extras travel along and any title
        // or type already in it is overwritten.
        bundle.putString("title", context.getString(R.string.activity_title_merchant_bill))
        bundle.putInt("type", 64)
        context.startActivity(Intent(context, AnyActivity::class.java).putExtras(bundle))
    }
}

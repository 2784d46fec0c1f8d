package galdenia.mtel.loyalty.method.api

import android.content.Context
import android.content.Intent
import android.os.Bundle
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.widgets.dialog.ClickAction

/** Payment timed out (4103): closes the payment pages and opens the payment history to check it. */
class OpenAnyActivityAltAction(private val context: Context, private val bundle: Bundle) : ClickAction() {
    override fun onConfirmed() {
        (context.applicationContext as InvoiceMonsterApplication).finishAnyActivities()
        bundle.putString("title", "繳費紀錄")
        bundle.putInt("type", 65)
        context.startActivity(Intent(context, AnyActivity::class.java).putExtras(bundle))
    }
}

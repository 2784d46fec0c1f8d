package androidx.compose.foundation

import android.content.Context
import android.view.View

import adapters.CampaignCardAdapter
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.hideNiqIdentification

/**
 * Click action of the campaign card's close button (a = 3; b is the CampaignCardAdapter, c the
 * shown campaign or null). Closing stamps the NIQ recognize close time, which keeps the card away
 * for two days, deactivates the card row and asks the backend to hide the questions.
 */
class m_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val adapter = b as CampaignCardAdapter
        val context = view.context
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
            .putLong("niq_recognize_close_time", System.currentTimeMillis()).apply()
        adapter.setCampaignActive(false)
        adapter.onItemClickEvent.fragment.invoiceViewModel.hideNiqIdentification()
    }
}

package adapters

import android.content.Context
import android.view.View

import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.hideNiqIdentification

/**
 * Click action of the campaign card's close button (actionType = 3; cardAdapter is the
 * CampaignCardAdapter, campaign the shown campaign or null). Closing stamps the NIQ recognize close
 * time, which keeps the card away for two days, deactivates the card row and asks the backend to
 * hide the questions.
 */
class CampaignCloseClickAction(@JvmField val actionType: Int, @JvmField val cardAdapter: Any?, @JvmField val campaign: Any?) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val adapter = cardAdapter as CampaignCardAdapter
        val context = view.context
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
            .putLong("niq_recognize_close_time", System.currentTimeMillis()).apply()
        adapter.setCampaignActive(false)
        adapter.onItemClickEvent.fragment.invoiceViewModel.hideNiqIdentification()
    }
}

/*
 * Click handler that passes the campaign it was built with to its adapter's onItemClick callback.
 */
package adapters

import android.view.View
import galdenia.mtel.loyalty.model.niq_barcode.Campaign

class CampaignClickListener(
    val adapter: CampaignAdapter2,
    val campaign: Campaign
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        adapter.onItemClick(campaign)
    }
}

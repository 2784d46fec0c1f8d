/*
 * Item click handler for a campaign row's menu list. Each click closes the holder's menu. Only
 * while the owner's isLoading flag is set does it also pass the campaign's product campaign id and
 * product name to the adapter's listener; it then clears the flag, so later clicks only close the
 * menu until the owner sets the flag again.
 */
package adapters;

import android.view.View;
import android.widget.AdapterView;

import galdenia.mtel.loyalty.model.niq_barcode.CampaignsItem;

public final class CampaignItemClickListener implements AdapterView.OnItemClickListener {

    public final CampaignsItem campaign;

    public final CampaignAdapter owner;

    public final CampaignsAdapter adapter;

    public final CampaignsAdapter.CampaignViewHolder holder;

    public CampaignItemClickListener(
        CampaignAdapter owner, CampaignsAdapter adapter,
        CampaignsAdapter.CampaignViewHolder holder, CampaignsItem campaign
    ) {
        this.owner = owner;
        this.adapter = adapter;
        this.holder = holder;
        this.campaign = campaign;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (this.owner.isLoading) {
            this.adapter.closeMenuOf(this.holder);
            CampaignsAdapter.CampaignActionListener listener = this.adapter.listener;
            CampaignsItem campaign = this.campaign;
            String productName = campaign.getProductName();
            listener.onCampaignAction(campaign.getProductCampaignId(), productName);
            this.owner.isLoading = false;
        } else {
            this.adapter.closeMenuOf(this.holder);
        }
    }
}

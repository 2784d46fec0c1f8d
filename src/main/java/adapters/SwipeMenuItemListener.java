/*
 * Forwards a tap on a campaign row's swipe menu to the adapter's listener, passing the holder's
 * current binding position and the campaign's product campaign id. The menu index is not passed
 * on, so every menu button leads to the same call.
 */
package adapters;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import galdenia.mtel.loyalty.model.niq_barcode.CampaignsItem;

public final class SwipeMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {

    public final CampaignsItem campaign;

    public final CampaignsAdapter adapter;

    public final CampaignsAdapter.CampaignViewHolder holder;

    public SwipeMenuItemListener(CampaignsAdapter adapter, CampaignsAdapter.CampaignViewHolder holder, CampaignsItem campaign) {
        this.adapter = adapter;
        this.holder = holder;
        this.campaign = campaign;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        CampaignsAdapter.CampaignActionListener listener = this.adapter.listener;
        CampaignsAdapter.CampaignViewHolder holder = this.holder;
        CampaignsItem campaign = this.campaign;
        // The position is read at tap time, so it reflects any moves since binding.
        listener.onMenuItemClick(holder.getBindingAdapterPosition(), campaign.getProductCampaignId());
        // false: the list closes the row's menu.
        return false;
    }
}

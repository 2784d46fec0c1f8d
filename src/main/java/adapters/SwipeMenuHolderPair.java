/*
 * Holds a campaigns adapter together with one of its row holders; nothing else is done with them
 * here.
 */
package adapters;

public final class SwipeMenuHolderPair {
    public final CampaignsAdapter adapter;
    public final CampaignsAdapter.CampaignViewHolder holder;

    public SwipeMenuHolderPair(CampaignsAdapter adapter, CampaignsAdapter.CampaignViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}

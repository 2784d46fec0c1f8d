/*
 * Tracks which campaign row has its swipe menu open. selectedPosition holds that row's position,
 * or -1 when no menu is open. When a menu opens on a row other than the recorded one, closeMenuOf
 * is called with this row's holder. The row's position is then recorded and the shared state's
 * isEmpty is set true. Closing a menu resets the position to -1 and isEmpty to false.
 */
package adapters;

import com.baoyz.swipemenulistview.SwipeMenuListView;

public final class SwipeMenuStateListener implements SwipeMenuListView.OnMenuStateChangeListener {
    public final CampaignsAdapter adapter;
    public final CampaignsAdapter.CampaignViewHolder holder;
    public final CampaignAdapter state;

    public SwipeMenuStateListener(CampaignsAdapter adapter, CampaignsAdapter.CampaignViewHolder holder, CampaignAdapter state) {
        this.adapter = adapter;
        this.holder = holder;
        this.state = state;
    }

    @Override
    public final void onMenuClose(int position) {
        this.adapter.selectedPosition = -1;
        this.state.isEmpty = false;
    }

    @Override
    public final void onMenuOpen(int position) {
        int selectedPosition = this.adapter.selectedPosition;
        CampaignsAdapter.CampaignViewHolder holder = this.holder;
        // The binding position is read at event time, not stored, so it stays correct after items
        // move.
        if (selectedPosition != holder.getBindingAdapterPosition()) {
            this.adapter.closeMenuOf(holder);
        }
        this.adapter.selectedPosition = holder.getBindingAdapterPosition();
        this.state.isEmpty = true;
    }
}

/*
 * Tracks which gift row's swipe menu is open by writing the row position into the adapter's shared
 * selectedPosition. -1 means no menu is open. Opening a menu on a new row first closes the one
 * already open.
 */
package adapters;

import com.baoyz.swipemenulistview.SwipeMenuListView;

public final class SwipeMenuListener implements SwipeMenuListView.OnMenuStateChangeListener {
  public final GiftListAdapter owner;
  public final int position;
  public final GiftListAdapter.GiftViewHolder holder;

  public SwipeMenuListener(int i, GiftListAdapter.GiftViewHolder giftViewHolder, GiftListAdapter giftListAdapter) {
    this.owner = giftListAdapter;
    this.position = i;
    this.holder = giftViewHolder;
  }

  @Override
  public final void onMenuClose(int menuPosition) {
    // Any close resets the shared state to -1, whichever row closed.
    this.owner.selectedPosition = -1;
  }

  @Override
  public final void onMenuOpen(int menuPosition) {
    GiftListAdapter giftListAdapter = this.owner;
    int selectedPosition = giftListAdapter.selectedPosition;
    int position = this.position;
    // Only a different open row is closed. Reopening the same row leaves it alone.
    if (selectedPosition != -1 && selectedPosition != position) {
      giftListAdapter.closeOpenMenu(this.holder);
    }
    giftListAdapter.selectedPosition = position;
  }
}

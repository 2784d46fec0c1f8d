/*
 * Handles a tap on one gift row inside a gift list dialog. It first closes another row's open
 * swipe menu, then records the chosen index and type on the dialog and forwards the click to it.
 * selectedPosition is shared with SwipeMenuListener, where -1 means no menu is open.
 */
package adapters;

import android.view.View;
import android.widget.AdapterView;

import galdenia.mtel.loyalty.widgets.dialog.GiftListDialog;

import kotlin.collections.SetsKt;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
  public final GiftListAdapter owner;
  public final int position;
  public final GiftListAdapter.GiftViewHolder holder;

  public DialogItemClickListener(int i, GiftListAdapter.GiftViewHolder giftViewHolder, GiftListAdapter giftListAdapter) {
    this.owner = giftListAdapter;
    this.position = i;
    this.holder = giftViewHolder;
  }

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
    GiftListAdapter giftListAdapter = this.owner;
    int selectedPosition = giftListAdapter.selectedPosition;
    int position = this.position;
    // An open menu on a different row is closed before the click is handled, so at most one menu
    // stays open.
    if (selectedPosition != -1 && selectedPosition != position) {
      giftListAdapter.closeOpenMenu(this.holder);
    }
    GiftListDialog dialogHost = giftListAdapter.dialogHost;
    // The size check skips positions past the end of the dialog's gift list.
    if (dialogHost != null && dialogHost.giftList.size() > position) {
      dialogHost.selectedIndex = position;
      dialogHost.selectedType = dialogHost.giftList.get(position).getType();
      // A single-gift list closes the dialog at once unless its type is 16. The selection is still
      // recorded and forwarded below.
      if (dialogHost.giftList.size() <= 1 && dialogHost.selectedType != 16) {
        dialogHost.dismiss();
      }
      dialogHost.onGiftClicked(position);
      // After the click is forwarded, any gift whose type is not 1, 3, 4 or 16 is removed from the
      // list.
      if (!SetsKt.setOf(new Integer[]{1, 3, 4, 16}).contains(dialogHost.selectedType)) {
        dialogHost.removeSelectedGift();
      }
    }
  }
}

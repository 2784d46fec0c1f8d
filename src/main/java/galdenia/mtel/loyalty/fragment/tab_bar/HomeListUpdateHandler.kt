/*
 * Stores a gift list result in the fragment and gives the gift dialog and its adapter a separate
 * copy, with selectedPosition reset to -1. The fragment then shows its empty state when the list
 * has no items.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import com.google.gson.Gson
import galdenia.mtel.loyalty.model.gift.GiftListInfoV2
import galdenia.mtel.loyalty.widgets.dialog.GiftListDialog

class HomeListUpdateHandler(
    private val fragment: NewHomeFragment,
    private val holder: GiftListDialog
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // This is an unchecked cast; p1 must be a List of GiftListInfoV2.
        val listResponse = p1 as List<GiftListInfoV2>
        fragment.giftItems = listResponse.toMutableList()
        fragment.giftItems.size
        // The dialog and its adapter share this new list, so changes made through them do not
        // alter fragment.giftItems.
        val copy = fragment.giftItems.toMutableList()
        holder.giftList = copy
        holder.giftAdapter?.apply { gifts = copy; selectedPosition = -1; notifyDataSetChanged() }
        holder.giftList.size
        if (fragment.giftItems.isEmpty()) fragment.showEmptyState()
        Gson().toJson(fragment.giftItems)
    }
}

/*
 * Toggles the tapped item's selection by submitting a changed copy of the list, then passes that
 * same list to onSelectionChanged.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSelectClickListener(
    val holder: CarrierGuideItemAdapter.SelectableItemViewHolder,
    val adapter: CarrierGuideItemAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.bindingAdapterPosition
        // Taps on holders with no position are dropped. Only the item at the tapped position
        // flips, and every other item keeps its state.
        if (position == RecyclerView.NO_POSITION) return
        val updatedList =
            adapter.currentList.mapIndexed { index, item ->
                if (index == position) {
                    item.copy(isSelected = !item.isSelected)
                } else {
                    item
                }
            }
        adapter.submitList(updatedList)
        adapter.onSelectionChanged(updatedList)
    }
}

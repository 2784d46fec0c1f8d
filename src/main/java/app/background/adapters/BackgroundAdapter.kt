/*
 * Shows Background items in a RecyclerView and tracks which row is selected. The list is diffed by
 * id and by equality. During binding, selectedPosition is seeded from the first bound item flagged
 * isSelected. Each holder gets a callback that reports a tapped position, and a new position
 * triggers a full rebind.
 */
package app.background.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import databinding.BackgroundItemBinding
import galdenia.mtel.loyalty.model.monster_setting.Background

class BackgroundAdapter(
    private val onItemClick: (Background, Int) -> Unit,
    private val onInfoClick: () -> Unit
) : ListAdapter<Background, BackgroundViewHolder>(DIFF_CALLBACK) {

    /**
     * -1 means no row chosen yet; it is filled lazily while binding, not when a list is submitted.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundViewHolder {
        return BackgroundViewHolder(
            BackgroundItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClick,
            onInfoClick
        )
    }

    override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) {
        val item = getItem(holder.absoluteAdapterPosition)
        // Only applies while selectedPosition is still -1, so the first bound item with isSelected
        // wins and later flagged items are ignored.
        if(selectedPosition == -1 && item.isSelected) {
            selectedPosition = holder.absoluteAdapterPosition
        }

        holder.bind(getItem(position), position == 0) {
            // Tapping the row that is already selected causes no rebind; any other position
            // rebinds every row.
            if (it != selectedPosition) {
                selectedPosition = it
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Rows count as the same item when ids match; contents are compared with ==, so any
         * difference the model's equals sees causes a rebind.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Background>() {
            override fun areItemsTheSame(oldItem: Background, newItem: Background): Boolean {
                return oldItem.id == newItem.id
            }
            override fun areContentsTheSame(oldItem: Background, newItem: Background): Boolean {
                return oldItem == newItem
            }
        }
    }
}

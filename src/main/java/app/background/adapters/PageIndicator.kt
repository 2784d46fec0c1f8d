package app.background.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import databinding.BackgroundItemBinding
import galdenia.mtel.loyalty.model.monster_setting.Background

/**
 * Row list of the sub-background panel: the same rows as BackgroundAdapter, reporting only the
 * tapped position.
 */
class PageIndicator(
    private val onItemClick: (Int) -> Unit
) : ListAdapter<Background, BackgroundViewHolder>(object : DiffUtil.ItemCallback<Background>() {
    override fun areItemsTheSame(oldItem: Background, newItem: Background) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Background, newItem: Background) = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundViewHolder =
        BackgroundViewHolder(
            BackgroundItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            { _, position -> onItemClick(position) },
            {}
        )

    override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) {
        holder.bind(getItem(position), false) {}
    }
}

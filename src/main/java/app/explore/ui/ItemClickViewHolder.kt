package app.explore.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BasicModuleBinding
import galdenia.mtel.loyalty.fragment.tab_bar.TabBarItemClickHandler

/**
 * Only holds the binding and handler; filling the views is left to the code that binds it.
 */
class ItemClickViewHolder(
    val binding: BasicModuleBinding,
    val onItemClickEvent: TabBarItemClickHandler
) : RecyclerView.ViewHolder(binding.root)

package app.explore.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActMultiBinding
import galdenia.mtel.loyalty.model.explore.ExploreHotActModule

/**
 * ViewHolder for a hot activity module that hosts its own item list
 */
class ExploreHotModuleViewHolder(
    val binding: ActMultiBinding,
    val onItemClickEvent: (Any) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * One nested adapter per holder, attached once in init; its clicks are forwarded upward as
     * Any.
     */
    val adapter = ExploreHotActAdapter { hotItem ->
        onItemClickEvent(hotItem)
    }

    var module: ExploreHotActModule? = null

    init {
        binding.recyclerView.adapter = adapter
    }
}

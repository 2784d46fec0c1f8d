/*
 * RecyclerView holder that keeps the inflated ExpLevelItemBinding and uses its root as the item
 * view.
 */
package app.explore.levels

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ExpLevelItemBinding

class ExpLevelViewHolder(
    val binding: ExpLevelItemBinding
) : RecyclerView.ViewHolder(binding.root)

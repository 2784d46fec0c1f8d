/*
 * Holds the inflated row binding used for incomplete level rows.
 */
package app.explore.levels

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding

class IncompleteLevelViewHolder(
    val binding: ListItemBinding,
) : RecyclerView.ViewHolder(binding.root)

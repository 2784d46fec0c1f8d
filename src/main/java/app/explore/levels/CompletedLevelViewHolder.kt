/*
 * Holds the inflated row binding used for completed level rows.
 */
package app.explore.levels

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding

class CompletedLevelViewHolder(
    val binding: ListItemBinding,
) : RecyclerView.ViewHolder(binding.root)

/*
 * Holds the inflated row binding used for current level rows.
 */
package app.explore.levels

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CurrentLevelBinding

class CurrentLevelViewHolder(
    val binding: CurrentLevelBinding,
) : RecyclerView.ViewHolder(binding.root)

/*
 * Keeps the row binding so the act adapter can reach its views.
 */
package app.explore.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpacedItemBinding

class ExploreActViewHolder(
    val binding: SpacedItemBinding
) : RecyclerView.ViewHolder(binding.root)

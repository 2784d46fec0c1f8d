/*
 * Holds a basic module binding together with a no-argument click callback for the row.
 */
package app.explore.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BasicModuleBinding

class ItemClickViewHolder(
    val binding: BasicModuleBinding,
    val onItemClickEvent: () -> Unit
) : RecyclerView.ViewHolder(binding.root)

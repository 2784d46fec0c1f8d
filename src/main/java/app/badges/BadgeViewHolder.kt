/*
 * Holds a badge row's binding together with the context and click callback supplied by the
 * adapter.
 */
package app.badges

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BadgeItemBinding

internal class BadgeViewHolder(
    val context: Context,
    val binding: BadgeItemBinding,
    @JvmField
    val onItemClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.rootView)

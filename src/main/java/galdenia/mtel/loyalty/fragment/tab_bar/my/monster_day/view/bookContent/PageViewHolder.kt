/*
 * Holds one page's binding plus the shared click action, exposed as a plain JVM field.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.bookContent

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BookPageItemBinding

class PageViewHolder(
    val binding: BookPageItemBinding,
    @JvmField val onItemClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root)

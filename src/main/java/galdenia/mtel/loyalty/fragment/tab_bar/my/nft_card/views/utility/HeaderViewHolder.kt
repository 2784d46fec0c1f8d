/*
 * Keeps the header binding so binding code reaches the rule text and divider directly.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.utility

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeaderItemBinding

class HeaderViewHolder(val binding: HeaderItemBinding) : RecyclerView.ViewHolder(binding.root)

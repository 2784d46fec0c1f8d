/*
 * Keeps the section binding so binding code reaches the nested utility RecyclerView.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.utility

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionItemBinding

class SectionViewHolder(val binding: SectionItemBinding) : RecyclerView.ViewHolder(binding.root)

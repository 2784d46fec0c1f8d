/*
 * Holds the inflated binding for one active card row, so bind code can reach its views.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivatedCardItemBinding

class ActivatedCardViewHolder(val binding: ActivatedCardItemBinding) : RecyclerView.ViewHolder(binding.root)

/*
 * Holds the inflated binding for one expired card row, so bind code can reach its views.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExpiredCardItemBinding

class ExpiredCardViewHolder(val binding: ExpiredCardItemBinding) : RecyclerView.ViewHolder(binding.root)

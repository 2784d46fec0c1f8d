/*
 * Holds an ItemNftUtilityBinding so NftUtilityAdapter binds rows without repeated view lookups.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.utility

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemNftUtilityBinding

class NftUtilityViewHolder(val binding: ItemNftUtilityBinding) : RecyclerView.ViewHolder(binding.root)

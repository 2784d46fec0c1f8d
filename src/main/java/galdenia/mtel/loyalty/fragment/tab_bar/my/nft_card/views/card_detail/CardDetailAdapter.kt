/*
 * Shows each NftCard of a submitted list as one row built from ItemCardDetailBinding.
 * onCreateViewHolder inflates that layout without attaching it to the parent, and onBindViewHolder
 * fills it from the item at that position. The DiffUtil.ItemCallback passed in by the caller
 * decides which rows change when a new list arrives.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ItemCardDetailBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageDefault
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageDefaultPlaceholder
import galdenia.mtel.loyalty.model.nft_card.NftCard

class CardDetailAdapter(
    diffCallback: DiffUtil.ItemCallback<NftCard>
) : ListAdapter<NftCard, NftCardViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: NftCardViewHolder, position: Int) {
        with(holder.binding) {
            with(getItem(position)) {
                ivCardBackground.loadImageDefault(background, 402.dpToPx())
                // An empty image string skips the load entirely, and ivLuckimon is not cleared
                // here.
                if (image.isNotEmpty())
                    ivLuckimon.loadImageDefaultPlaceholder(image)
                // The string resources are format templates, and validPeriod and holdingDate fill
                // their placeholders through String.format.
                tvValidPeriod.text =
                    holder.itemView.context.getString(R.string.card_valid_date).format(validPeriod)
                tvHoldingDate.text =
                    holder.itemView.context.getString(R.string.card_holding_date).format(holdingDate)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NftCardViewHolder {
        return NftCardViewHolder(
            ItemCardDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}

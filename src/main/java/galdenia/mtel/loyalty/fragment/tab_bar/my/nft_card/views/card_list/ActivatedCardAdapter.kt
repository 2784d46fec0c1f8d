/*
 * Binds a list of member benefit cards into recycler rows, showing each card's name and images and
 * passing a tapped row's item to clickListener. Both items and clickListener are lateinit, so they
 * must be assigned before the adapter is attached; reading either earlier throws.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivatedCardItemBinding
import galdenia.mtel.loyalty.fragment.carrier.guide.FragmentActionHandler
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageDefault
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageDefaultPlaceholder
import galdenia.mtel.loyalty.model.nft_card.MemberBenefitList

class ActivatedCardAdapter : RecyclerView.Adapter<ActivatedCardViewHolder>() {

    lateinit var items: List<MemberBenefitList>
    lateinit var clickListener: FragmentActionHandler

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ActivatedCardViewHolder {
        return ActivatedCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            ActivatedCardViewHolder(it)
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ActivatedCardViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvExpiredName.text = item.name
            // With no separate background, cardImage fills the background view and the foreground
            // picture is hidden; otherwise cardImage goes in front and nftCardBg behind it.
            // Visibility is set in both branches because a recycled holder keeps the previous
            // row's state.
            if (item.nftCardBg.isEmpty()) {
                ivItemCardActivatedBackground.loadImageDefault(item.cardImage, 335.dpToPx())
                ivItemCardActivatedPic.visibility = View.GONE

            } else {
                ivItemCardActivatedPic.loadImageDefaultPlaceholder(item.cardImage)
                ivItemCardActivatedPic.visibility = View.VISIBLE
                ivItemCardActivatedBackground.loadImageDefault(item.nftCardBg, 335.dpToPx())

            }

            // The listener is replaced on every bind, so it always captures the item now shown in
            // this row.
            clCardItem.setOnClickListener {
                clickListener(item)
            }
        }
    }
}

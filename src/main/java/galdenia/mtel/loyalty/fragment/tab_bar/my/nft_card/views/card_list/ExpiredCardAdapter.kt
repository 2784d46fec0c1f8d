/*
 * Binds expired benefit cards into recycler rows with the same image layout as active cards, plus
 * a formatted expiry date; rows take no clicks. items is lateinit and must be set before the
 * adapter is attached.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExpiredCardItemBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageDefault
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageDefaultPlaceholder
import galdenia.mtel.loyalty.model.nft_card.MemberBenefitList

class ExpiredCardAdapter : RecyclerView.Adapter<ExpiredCardViewHolder>() {

    lateinit var items: List<MemberBenefitList>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpiredCardViewHolder {
        return ExpiredCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            ExpiredCardViewHolder(it)
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ExpiredCardViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvExpiredName.text = item.name
            // expiredDate is passed as the format argument of the expired_at_date string resource,
            // resolved through the view's own context.
            tvExpiredDate.text = tvExpiredDate.context.getString(R.string.expired_at_date, item.expiredDate)
            // Both branches set the picture's visibility, since a recycled row may still show the
            // previous item's state.
            if (item.nftCardBg.isEmpty()) {
                ivItemCardExpiredBackground.loadImageDefault(item.cardImage, 335.dpToPx())
                ivItemCardExpiredPic.visibility = View.GONE
            } else {
                ivItemCardExpiredPic.loadImageDefaultPlaceholder(item.cardImage)
                ivItemCardExpiredPic.visibility = View.VISIBLE
                ivItemCardExpiredBackground.loadImageDefault(item.nftCardBg, 335.dpToPx())
            }
        }
    }
}

/*
 * Binds a list of banner records into card rows and shows or hides optional parts of each row
 * depending on whether their text is empty. The whole list is swapped by assigning `banners`
 * (BannerListObserver does this and then calls notifyDataSetChanged). Each bound row gets a
 * BannerClickListener that receives the adapter, the banner for that position and the row's
 * container view.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCardSellingBinding
import galdenia.mtel.loyalty.fragment.carrier.guide.GuideActionHandler
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageDefault
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo

class BannerListAdapter(
    val onItemClickEvent: GuideActionHandler
) : RecyclerView.Adapter<BannerViewHolder>() {
    /**
     * Replaced whole rather than edited in place; there is no diffing here, so whoever assigns it
     * must also notify the adapter.
     */
    var banners: List<BannerInfo> = listOf()

    override fun getItemCount() = banners.size

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val banner = banners[position]
        holder.binding.apply {
            tvItemCardSellingTitle.text = banner.title
            tvItemCardSellingDescription.text = banner.adDescription
            tvItemCardSellingDescription.isVisible = banner.adDescription.isNotEmpty()
            tvItemCardSellingSubTitle.text = banner.subTitle
            tvItemCardSellingSubTitle.isVisible = banner.subTitle.isNotEmpty()
            // The verified icon follows the subtitle's visibility rule, so a banner without a
            // subtitle shows neither.
            ivItemCardSellingVerified.isVisible = banner.subTitle.isNotEmpty()

            // The image is loaded at a target size of 335 dp, converted to pixels for the current
            // screen density.
            ivItemCardSellingPic.loadImageDefault(banner.picture, 335.dpToPx())
            // Shown only when a first tag exists and is not empty: an empty tag list gives null
            // from firstOrNull, isNullOrEmpty is true, and negating it hides the tag.
            ivItemCardSellingHotTag.isVisible = banner.tags.firstOrNull().isNullOrEmpty().not()
            // Falls back to an empty label when the banner has no first button.
            tvItemCardSellingButton.text = banner.firstButton?.buttonText ?: ""

            // A new listener is set on every bind because rows are recycled, so the listener must
            // always carry the banner now shown.
            clItemCardSelling.setOnClickListener(
                BannerClickListener(this@BannerListAdapter, banner, clItemCardSelling)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder =
        BannerViewHolder(ItemCardSellingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}

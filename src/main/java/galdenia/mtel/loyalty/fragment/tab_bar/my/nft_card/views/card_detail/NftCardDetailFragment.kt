/*
 * Builds the NFT card detail screen. It reads transfer parameters from the arguments to get an
 * activity id and a card type, then wires a snapping card carousel with a page indicator, a tab
 * bar mirrored onto a pager, and a toolbar. Last, it observes the view model and requests the
 * detail. The helpers are handed the fragment itself and read its public binding, adapter and
 * cardType, so those are set before the tab mediator attaches and before any observer fires.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_detail

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.PagerSnapHelper
import base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.core.content.ContextCompat
import app.databinding.NftCardDetailBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.viewModel.NftCardDetailViewModel
import galdenia.mtel.loyalty.model.page_no.TransferParentClass

class NftCardDetailFragment: BaseFragment() {
    private val viewModelLazy = viewModels<NftCardDetailViewModel>()
    lateinit var binding: NftCardDetailBinding

    var adapter: CardDetailAdapter? = null
    private val title: String = ""
    private var transferParams: TransferParentClass? = null

    private var actId = 0
    var cardType = ""
    override fun loadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NftCardDetailBinding.inflate(layoutInflater, container, false)
        arguments?.let {
            // From Android 13 the typed getParcelable is used; older versions cast with as?, so a
            // parcel of another type leaves transferParams null.
            transferParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("parcelKey", TransferParentClass::class.java)
            else it.getParcelable<Parcelable>("parcelKey") as? TransferParentClass

            if (transferParams != null) {
                // A null fcm or inv_period, or an empty inv_period, falls back to "benefit"; with
                // no arguments at all, cardType stays empty and actId stays 0.
                cardType = transferParams?.fcm?.inv_period?.ifEmpty { "benefit" } ?: "benefit"
                actId = transferParams?.fcm?.act_id ?: 0
            }
        }
        with(binding) {
            val cardAdapter = CardDetailAdapter(CardDiffCallback())
            // attach a snap helper to the card list and link the page indicator to it
            cardIndicator.attachToRecyclerView(cardRecyclerview, PagerSnapHelper().apply { attachToRecyclerView(cardRecyclerview) })
            // Lets the indicator redraw its dots whenever submitList changes the card count.
            cardAdapter.registerAdapterDataObserver(cardIndicator.adapterDataObserver)
            cardRecyclerview.adapter = cardAdapter
            adapter = cardAdapter

            cardTabBar.addOnTabSelectedListener(CardDetailTabListener(this@NftCardDetailFragment))
            cardPager.adapter = CardDetailPagerAdapter(this@NftCardDetailFragment)

            TabLayoutMediator(cardTabBar, cardPager, TabTitleProvider(this@NftCardDetailFragment)).attach()
            cardTabBar.getTabAt(0)?.select()

            // title is always empty; the toolbar shows the NFT name once the detail arrives.
            toolbar.setTitle(title)
            toolbar.setNavigationOnClickListener(CardDetailClickHandler(this@NftCardDetailFragment, 0))


            with(viewModelLazy.value) {
                loading.observe(viewLifecycleOwner, LoadingStateObserver(this@NftCardDetailFragment))
                // Inside with, this is the view model, so each error builds a fresh handler given
                // both the fragment and the view model.
                error.observe(viewLifecycleOwner) { CardDetailErrorHandler(this@NftCardDetailFragment, this).invoke(it) }
                detail.observe(viewLifecycleOwner, NftDetailObserver(this@NftCardDetailFragment))
                // Requested only after all observers are registered, and again every time the view
                // is recreated.
                loadNftDetail(actId, cardType)
            }
        }
        return binding.root
    }

    companion object {
        /**
         * Expects the custom view set by TabTitleProvider; a tab without it, or missing either
         * child view, is left partly or wholly unstyled.
         */
        fun TabLayout.Tab.updateTabStyle(fragment: NftCardDetailFragment, isSelected: Boolean) {
            customView?.apply {
                val text = findViewById<TextView>(R.id.tab_name)
                text?.apply {
                    setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.fill_warning_dark else R.color.fill_text_light))
                    setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
                }
                val indicator = findViewById<View>(R.id.tab_indicator)
                // INVISIBLE rather than GONE keeps the indicator's space, so the tab layout does
                // not shift when the selection changes.
                indicator?.apply {
                    visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }
}

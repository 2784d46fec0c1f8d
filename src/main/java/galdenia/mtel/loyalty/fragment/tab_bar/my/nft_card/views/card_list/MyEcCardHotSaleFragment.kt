/*
 * Shows benefit banners in a vertical list, requesting them from the fragment's view model on
 * resume when it holds none. Banner, loading and error LiveData are observed on the view
 * lifecycle, and the handlers receive this fragment so they can update its views. binding is
 * assigned in onCreateView, so setEmptyLayoutVisible and the observers only work after the view
 * exists.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentMyEcCardHotSaleBinding
import galdenia.mtel.loyalty.fragment.carrier.guide.GuideActionHandler
import galdenia.mtel.loyalty.fragment.carrier.guide.GuideDialogHandler
import galdenia.mtel.loyalty.fragment.carrier.guide.GuideVisibilityHandler
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.viewModel.MyEcCardMainViewModel

class MyEcCardHotSaleFragment : Fragment() {

    /**
     * Refers to the same adapter set on the RecyclerView in onViewCreated, so code holding the
     * fragment can reach it; it is null before that.
     */
    var adapter: BannerListAdapter? = null

    var hasLoaded = false


    fun setEmptyLayoutVisible(isVisible: Boolean) {
        binding.llEcCardHotSaleEmptyLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }


    lateinit var binding: FragmentMyEcCardHotSaleBinding

    /**
     * viewModels() scopes the view model to this fragment, so loaded banners outlive a view
     * recreation while the fragment lives.
     */
    val viewModel: MyEcCardMainViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentMyEcCardHotSaleBinding.inflate(inflater, container, false).also { result ->
            binding = result
        }.root
    }

    override fun onResume() {
        super.onResume()
        // Load initial data
        if (viewModel.banners.value.isNullOrEmpty()) {
            viewModel.loadBenefitBanners()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            // Set up the RecyclerView with a LinearLayoutManager
            layoutManager = LinearLayoutManager(this@MyEcCardHotSaleFragment.context)
            // Inside apply, a bare adapter means the RecyclerView's property, so the fragment's
            // own field has to be reached through the qualified this.
            adapter = BannerListAdapter(GuideActionHandler(this@MyEcCardHotSaleFragment, 2)).also {
                this@MyEcCardHotSaleFragment.adapter = it
            }

            // Binding observers to viewLifecycleOwner removes them when the view is destroyed, so
            // a recreated view does not receive duplicate callbacks.
            viewModel.banners.observe(viewLifecycleOwner, Observer(BannerListObserver(this@MyEcCardHotSaleFragment, viewModel)))
            viewModel.loading.observe(viewLifecycleOwner, Observer(GuideVisibilityHandler(this@MyEcCardHotSaleFragment, 2)::invoke))
            viewModel.error.observe(viewLifecycleOwner, Observer(GuideDialogHandler(this@MyEcCardHotSaleFragment, 3)::invoke))
        }
    }
}

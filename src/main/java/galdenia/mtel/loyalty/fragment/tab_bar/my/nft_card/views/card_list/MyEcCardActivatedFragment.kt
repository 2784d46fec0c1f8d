/*
 * Lists the effective member benefits in a RecyclerView and shows an empty-state layout when there
 * are none. onViewCreated builds the adapter and subscribes to the view model's LiveData. onResume
 * asks the view model to load benefits only while it holds none. Each list the view model delivers
 * replaces the adapter's items, toggles the empty layout and scrolls back to the top.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MyEcCardActivatedBinding
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.viewModel.MyEcCardMainViewModel
import galdenia.mtel.loyalty.fragment.carrier.guide.FragmentActionHandler
import galdenia.mtel.loyalty.model.nft_card.MemberBenefitList

class MyEcCardActivatedFragment : Fragment() {
    lateinit var binding : MyEcCardActivatedBinding
    private val viewModel: MyEcCardMainViewModel by viewModels()

    private var adapter: ActivatedCardAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MyEcCardActivatedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // isNullOrEmpty covers both a LiveData that has no value yet and an empty result, so an
        // empty list triggers a fresh load on every resume.
        if (viewModel.effectiveBenefits.value.isNullOrEmpty()) {
            viewModel.loadMemberBenefits("effective")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.rvCards) {
            layoutManager = LinearLayoutManager(this@MyEcCardActivatedFragment.context)
            adapter = ActivatedCardAdapter().apply {
                items = emptyList()
                // Opens the benefit page of the tapped card.
                clickListener = FragmentActionHandler(this@MyEcCardActivatedFragment, 2)
            }.also {
                // Sets the fragment's own field, because inside with(rvCards) the bare name
                // adapter refers to the RecyclerView's property.
                this@MyEcCardActivatedFragment.adapter = it
            }
        }

        viewModel.effectiveBenefits.observe(viewLifecycleOwner, ::onProcessBenefits)
        viewModel.loading.observe(viewLifecycleOwner, Observer(LoadingVisibilityObserver(this)))
        viewModel.error.observe(viewLifecycleOwner) { }
    }

    private fun onProcessBenefits(data: List<MemberBenefitList>) {
        adapter?.apply {
            items = data
            // The items are replaced wholesale rather than diffed, so every row is rebound.
            notifyDataSetChanged()
        }
        setEmptyLayoutVisible(data.isEmpty())
        binding.rvCards.scrollToPosition(0)
    }

    fun setEmptyLayoutVisible(isVisible: Boolean) {
        binding.llEcCardActivatedEmptyLayout.isVisible = isVisible
    }
}

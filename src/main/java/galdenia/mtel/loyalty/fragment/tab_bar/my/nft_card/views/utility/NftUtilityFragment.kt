/*
 * Shows an NFT card's utilities, annotations and rules in one RecyclerView by chaining three
 * adapters in a ConcatAdapter. Data comes from the detail view model shared with the parent
 * fragment. Each emission refills the section and annotation lists in place and notifies those
 * adapters, then submits the rule list to the header adapter for diffing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.utility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.viewModel.NftCardDetailViewModel
import galdenia.mtel.loyalty.model.nft_card.NetworkNftUtility

class NftUtilityFragment : Fragment() {

    /**
     * The view model is scoped to the parent fragment, so this screen observes the parent's detail
     * instance. requireParentFragment throws if this fragment is not nested.
     */
    private val viewModel: NftCardDetailViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private var _binding: RecyclerBinding? = null
    /**
     * This throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    val sectionAdapter = UtilitySectionAdapter()
    val annotationAdapter = AnnotationAdapter()
    val headerAdapter = HeaderAdapter(AnnotationDiffCallback())
    /**
     * Adapter order sets display order: the single utility section row, then annotations, then
     * rule headers.
     */
    val adapter = ConcatAdapter(sectionAdapter, annotationAdapter, headerAdapter)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.recycler, container, false)
        val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById<View>(root, R.id.recycler) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.recycler)
            )
        _binding = RecyclerBinding(root as ConstraintLayout, recyclerView)
        with(binding) {
            recycler.adapter = adapter
        }
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so updates stop
        // once the view is destroyed.
        viewModel.detail.observe(viewLifecycleOwner, Observer { detail ->
            sectionAdapter.apply {
                val ctx = requireContext()
                items.clear()
                items.addAll(detail.utilityList)
                // Pad an odd count with a placeholder entry
                if (items.size % 2 != 0) {
                    // Three utilities become four, for example. The filler takes its texts from
                    // the moreUtilities and comingSoon strings and has -1 as its last value.
                    items.add(
                        NetworkNftUtility(
                            "",
                            ctx.getString(R.string.moreUtilities),
                            ctx.getString(R.string.comingSoon),
                            -1
                        )
                    )
                }
                // A full refresh is needed because the list was edited in place, leaving the
                // adapter no record of what changed.
                notifyDataSetChanged()
            }
            annotationAdapter.apply {
                items.clear()
                items.addAll(detail.annotation)
                notifyDataSetChanged()
            }
            // submitList diffs against the previous rules with AnnotationDiffCallback, so only
            // inserted or removed strings change rows.
            headerAdapter.submitList(detail.nftRuleList)
        })
        return binding.root
    }
}

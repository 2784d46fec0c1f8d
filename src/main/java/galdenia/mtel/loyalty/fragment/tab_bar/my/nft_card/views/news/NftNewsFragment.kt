/*
 * Shows the news list from the detail view model, switching between an empty-state view and the
 * list. onCreateView binds the layout by id lookup, attaches the adapter and starts observing
 * detail; each later update only toggles visibility and may submit a list. The binding exists only
 * from onCreateView until onDestroyView clears it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PendingFetchHolder
import androidx.viewbinding.ViewBindings
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.SwitchingDialogAction
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.viewModel.NftCardDetailViewModel

class NftNewsFragment : Fragment() {

    /**
     * Non-null only while the view exists; binding throws if read outside that window.
     */
    private var _binding: PendingFetchHolder? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the ViewModelStoreOwner returned by invoking SwitchingDialogAction(this, 1); any
     * other return type fails the cast with ClassCastException.
     */
    private val viewModel by viewModels<NftCardDetailViewModel>(ownerProducer = { SwitchingDialogAction(this, 1)() as androidx.lifecycle.ViewModelStoreOwner })
    /**
     * Kept as a field, so the same adapter and its last list outlive a destroyed view and are
     * reattached on the next onCreateView.
     */
    private val newsAdapter = NftNewsAdapter(NftNewsDiffCallback())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_nft_news, container, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.monster_stories_extra_7602
        val ivEmpty = ViewBindings.findChildViewById<View>(view, R.id.monster_stories_extra_7602) as TextView?
        if (ivEmpty != null) {
            missingId = R.id.recycler_view_news
            val recyclerViewNews = ViewBindings.findChildViewById<View>(view, R.id.recycler_view_news) as RecyclerView?
            if (recyclerViewNews != null) {
                _binding = PendingFetchHolder(view as ConstraintLayout, ivEmpty, recyclerViewNews)

                binding.recyclerViewNews.apply {
                    adapter = newsAdapter
                }

                // Observing with viewLifecycleOwner ties delivery to the view, so the callback
                // does not touch binding after the view is destroyed.
                viewModel.detail.observe(viewLifecycleOwner) {
                    binding.apply {
                        // An empty list is not submitted, so the adapter keeps its previous items
                        // while hidden.
                        if (it.nftNewsList.isEmpty()) {
                            recyclerViewNews.visibility = View.GONE
                            ivEmpty.visibility = View.VISIBLE
                        }
                        else {
                            ivEmpty.visibility = View.GONE
                            recyclerViewNews.visibility = View.VISIBLE
                            newsAdapter.submitList(it.nftNewsList)
                        }
                    }
                }
                return binding.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

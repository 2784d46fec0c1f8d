/*
 * Lists the story books of a category from StoryBookListViewModel. onCreateView sets up a linear
 * list whose endless-scroll listener asks the view model for more, a swipe refresh handled by
 * StoryBookRefreshListener, and collection of uiState into StoryBookListCollector for the view's
 * lifetime. StoryBookOpenHandler passes taps to openStoryBook, which puts a BookContentFragment in
 * the activity's content container.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.StoryBookListBinding
import app.explore.ui.EndlessScrollListener
import base.BaseFragment
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.bookContent.BookContentFragment
import kotlinx.coroutines.launch

/**
 * The story books of one category (argument ARG_CATEGORY_ID), paged as the list scrolls and
 * reloaded by a swipe; a tap on an unlocked book opens its pages.
 */
class StoryBookListFragment : BaseFragment() {

    var binding: StoryBookListBinding? = null

    val viewModel by viewModels<StoryBookListViewModel>()

    /**
     * The adapter is created once with the fragment and reused by each new view.
     */
    val adapter = StoryBookAdapter(StoryBookOpenHandler(this))

    /**
     * Rebuilt in every onCreateView, because it is tied to that view's layout manager.
     */
    lateinit var scrollListener: EndlessScrollListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The local val avoids null checks in this method, and the field copy lets other members
        // reach the binding.
        val binding = StoryBookListBinding.inflate(inflater, container, false)
        this.binding = binding
        val layoutManager = LinearLayoutManager(requireContext())
        scrollListener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore() {
                // loadMore runs in viewModelScope, so a load that has started keeps going even if
                // the view is destroyed.
                viewModel.viewModelScope.launch { viewModel.loadMore() }
            }
        }
        binding.rvStories.layoutManager = layoutManager
        binding.rvStories.adapter = adapter
        binding.rvStories.addOnScrollListener(scrollListener)
        binding.swipeRefresh.setOnRefreshListener(StoryBookRefreshListener(this))
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect(StoryBookListCollector(this@StoryBookListFragment))
        }
        return binding.root
    }

    /**
     * Shows the book's pages over the list; replacing swaps out the current page instead, so back
     * does not return to it.
     */
    fun openStoryBook(memoryId: Int, memoryName: String, replacing: Boolean) {
        val fragment = BookContentFragment()
        fragment.arguments = Bundle().apply {
            putInt("ARG_MEMORY_ID", memoryId)
            putString("ARG_MEMORY_NAME", memoryName)
        }
        requireActivity().supportFragmentManager.beginTransaction().apply {
            if (replacing) {
                replace(R.id.content, fragment)
            } else {
                add(R.id.content, fragment)
                addToBackStack(null)
            }
        }.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter and scroll listener still exist after this, but the views are no longer
        // referenced through binding.
        binding = null
    }
}

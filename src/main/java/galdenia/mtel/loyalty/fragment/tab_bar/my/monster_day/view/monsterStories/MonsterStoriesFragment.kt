/*
 * Shows story categories as tabbed pages, driven by the state flow of MonsterStoriesViewModel.
 * onCreateView inflates the layout, checks the required child views one at a time, and builds the
 * binding from them. It also wires the toolbar's navigation button to StoriesCloseClickListener.
 * It then collects uiState for the life of the view: Loading and Error show the shimmer
 * placeholder, while Success either fills a ViewPager2 with one page per category, linked to a
 * TabLayout, or shows the empty-list layout. The binding exists only between onCreateView and
 * onDestroyView.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.MonsterStoriesBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog
import kotlinx.coroutines.launch

class MonsterStoriesFragment : BaseFragment() {

    /**
     * Non-null only while the fragment's view exists; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _binding: MonsterStoriesBinding? = null

    /**
     * Throws if read outside that window, so only code that runs within the view's lifetime, such
     * as the collector below, may use it.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<MonsterStoriesViewModel>()

    /**
     * Swaps the shimmer placeholder with the tabs and pager, starting or stopping the shimmer
     * animation together with its visibility.
     */
    private fun setLoadingState(isLoading: Boolean) {
        if (!isLoading) {
            binding.sflLoadingLayout.visibility = View.GONE
            binding.sflLoadingLayout.stopShimmer()
            binding.tabLayout.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE
        } else {
            binding.sflLoadingLayout.visibility = View.VISIBLE
            binding.sflLoadingLayout.startShimmer()
            binding.tabLayout.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.monster_stories, container, false)
        // Every required child view must be present; the first missing id is reported below
        var id = R.id.monster_stories_extra_6300
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.monster_stories_extra_6300) != null) {
            id = R.id.cl_empty_story_list
            val clEmptyStoryList = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_empty_story_list)
            if (clEmptyStoryList != null) {
                id = R.id.cl_story_list
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_story_list) != null) {
                    id = R.id.monster_stories_extra_7602
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.monster_stories_extra_7602) != null) {
                        id = R.id.ml_toolbar
                        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.ml_toolbar)
                        if (toolbar != null) {
                            id = R.id.sfl_loading_layout
                            val sflLoadingLayout =
                                ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.sfl_loading_layout)
                            if (sflLoadingLayout != null) {
                                id = R.id.tab_layout
                                val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout)
                                if (tabLayout != null) {
                                    id = R.id.monster_stories_extra_8927
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.monster_stories_extra_8927) != null) {
                                        id = R.id.view_pager
                                        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                                        if (viewPager != null) {
                                            // The root view must be a CoordinatorLayout or this
                                            // cast throws; the views that were only checked for
                                            // presence are not kept in the binding.
                                            _binding = MonsterStoriesBinding(
                                                view as CoordinatorLayout,
                                                clEmptyStoryList,
                                                toolbar,
                                                sflLoadingLayout,
                                                tabLayout,
                                                viewPager
                                            )
                                            toolbar.setNavigationOnClickListener(StoriesCloseClickListener(this))
                                            // Collection runs in the view lifecycle's scope, so it
                                            // is cancelled when the view's lifecycle is destroyed,
                                            // which happens before onDestroyView clears the
                                            // binding.
                                            viewLifecycleOwner.lifecycleScope.launch {
                                                viewModel.uiState.collect { state ->
                                                    when (state) {
                                                        is MonsterStoriesState.Success -> {
                                                            // This makes the tabs visible first; the lines below
                                                            // may hide them again depending on the category
                                                            // count.
                                                            setLoadingState(false)
                                                            if (!state.monsterStories.memories.isEmpty()) {
                                                                binding.clEmptyStoryList.visibility = View.GONE
                                                                // Tabs appear only for more than one category: with
                                                                // 3 categories they show, while with 1 they are
                                                                // hidden and that single page fills the pager.
                                                                binding.tabLayout.visibility =
                                                                    if (state.monsterStories.categories.size > 1)
                                                                        View.VISIBLE
                                                                    else
                                                                        View.GONE
                                                                val categories = state.monsterStories.categories
                                                                // Each Success builds a new adapter from the
                                                                // categories, one page per category, and the
                                                                // mediator below is attached to this new adapter.
                                                                binding.viewPager.adapter =
                                                                    MonsterStoriesPagerAdapter(
                                                                        categories,
                                                                        fragment = this@MonsterStoriesFragment
                                                                    )
                                                                // Swiping is turned off, so pages change only
                                                                // through tab selection.
                                                                binding.viewPager.isUserInputEnabled = false
                                                                // A tab jumps to its page: a page whose books arrived while the
                                                                // pager still slid to it never laid out its list (it stayed empty).
                                                                TabLayoutMediator(
                                                                    binding.tabLayout,
                                                                    binding.viewPager,
                                                                    true,
                                                                    false,
                                                                    CategoryTabsCallback(categories)
                                                                ).attach()
                                                            } else {
                                                                // With no memories the pager gets no new adapter and
                                                                // the empty-list layout is shown instead; the
                                                                // category count is not consulted in this branch.
                                                                binding.tabLayout.visibility = View.GONE
                                                                binding.clEmptyStoryList.visibility = View.VISIBLE
                                                            }

                                                        }
                                                        MonsterStoriesState.Loading -> setLoadingState(true)
                                                        is MonsterStoriesState.Error -> {
                                                            // An error keeps the shimmer visible and hands the
                                                            // exception to handleErrorDialog with a
                                                            // DismissDialogAction.
                                                            setLoadingState(true)
                                                            handleErrorDialog(
                                                                state.exception, hostContext,
                                                                DismissDialogAction()
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a presence check above fails; id then holds the first missing view,
        // and its resource name goes into the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Nothing to load here: the view model starts its own fetch when it is created.
     */
    override fun loadData() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, no longer holds the old
        // view hierarchy.
        _binding = null
    }
}

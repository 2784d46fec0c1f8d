/*
 * Shows one explore tab's list inside a pull-to-refresh layout, choosing the adapter and list
 * source from the tab value held in stateLazy. onCreateView checks that the layout has its views
 * and builds the binding. onViewCreated wires refresh and action clicks, attaches the adapter and
 * scroll listener, starts collecting the tab's list source and the scroll-to-top events, and then
 * asks for a fetch through setLoading. Collected states drive showListState, which switches among
 * the list, the empty panel and the error panel. The view model is activity-scoped, so its fields
 * are shared with any other fragment of the same activity that uses it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.actlist

import app.explore.ui.ExploreActListAdapter
import app.explore.ui.ExploreViewedAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.databinding.ExploreActListBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.UploadRecordHandler
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreMainViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreMainViewModel.ExploreListSource
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreMainViewModel.ExploreListTab.ActListTab
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreMainViewModel.ExploreListTab.BrowsedTab
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreMainViewModel.ExploreListTab.ExpiredTab
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreMainViewModel.ExploreListTab.InProgressTab
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreMainViewModel.UiState.Error as ErrorState
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreMainViewModel.UiState.Loaded as LoadedState
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreMainViewModel.UiState.Loading as LoadingState
import app.databinding.ExploreListItemBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import app.loyalty.rewards.VoucherListListener

class ExploreActListFragment : Fragment() {

    lateinit var binding: ExploreActListBinding
    val viewModel: ExploreMainViewModel by activityViewModels()
    /**
     * The tab is resolved once, on first access, and then cached for the fragment's lifetime, so
     * the adapter choice, the list source and the resume filtering all see the same tab.
     */
    val stateLazy = lazy(ArgListTypeResolver(this))
    /**
     * Assigned in onViewCreated; onDestroyView reads it, so it must already be set by the time the
     * view is destroyed.
     */
    lateinit var scrollListener: LoadMoreScrollListener

    val actAdapter = ExploreActListAdapter(ActItemClickHandler(this))
    val viewedAdapter = ExploreViewedAdapter(ViewedItemClickHandler(this))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.explore_act_list, container, false)
        // These lookups keep no reference, but requireChild still throws if the layout lacks the
        // view.
        view.requireChild<TextView>(R.id.explore_act_list_text_view_04be)
        view.requireChild<TextView>(R.id.explore_act_list_text_view_04bf)
        val llActListEmpty = view.requireChild<LinearLayout>(R.id.ll_act_list_empty)
        val llListError = view.requireChild<LinearLayout>(R.id.ll_list_error)
        val nsvActListState = view.requireChild<NestedScrollView>(R.id.nsv_act_list_state)
        val rvExploreActList = view.requireChild<RecyclerView>(R.id.rv_explore_act_list)
        // The inflated root itself must be a SwipeRefreshLayout, otherwise this cast fails.
        val root = view as SwipeRefreshLayout
        view.requireChild<TextView>(R.id.explore_act_list_text_view_09ab)
        val tvEmptyAction = view.requireChild<TextView>(R.id.explore_act_list_tv_empty_action)
        val tvErrorAction = view.requireChild<TextView>(R.id.explore_act_list_tv_error_action)
        binding = ExploreActListBinding(
            root,
            llActListEmpty,
            llListError,
            nsvActListState,
            rvExploreActList,
            root,
            tvEmptyAction,
            tvErrorAction,
        )
        return binding.root
    }

    // Looks up a view the layout must contain, failing with its resource name when absent.
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener holds the fragment, so it is detached here, because the RecyclerView can be
        // rebuilt while the fragment instance lives on.
        binding.rvExploreActList.removeOnScrollListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one, so the in-progress list is filtered again
        // each time the tab comes back.
        if (stateLazy.value == InProgressTab) {
            viewModel.filterInProgressList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.swipeRefresh) {
            setColorSchemeResources(R.color.ultramarine_blue)
            setOnRefreshListener(VoucherListListener(this, this@ExploreActListFragment))
        }
        binding.tvErrorAction.setOnSafeClick(UploadRecordHandler(this, 1)::invoke)
        binding.tvEmptyAction.setOnSafeClick(ViewClickEmitter(this))
        binding.rvExploreActList.apply {
            // The same actAdapter serves both in-progress and expired tabs; only the expired tab
            // gets a header row in front of it.
            adapter = when (stateLazy.value) {
                BrowsedTab -> viewedAdapter
                InProgressTab -> actAdapter
                // ConcatAdapter shows the single static row from ExploreListAdapter before the
                // items of actAdapter, so list position 0 is that header.
                ExpiredTab -> ConcatAdapter(ExploreListAdapter(), actAdapter)
            }
            scrollListener = LoadMoreScrollListener(this@ExploreActListFragment)
            addOnScrollListener(scrollListener)
        }
        // The items from the tab's list source go to whichever adapter matches its type; both
        // branches share observeList.
        when (val currentTab = stateLazy.value) {
            is BrowsedTab -> with(currentTab.getListSource(viewModel)) {
                observeList(this, viewedAdapter::submitList)
            }

            is ActListTab -> with(currentTab.getListSource(viewModel)) {
                observeList(this, actAdapter::submitList)
            }
        }
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so a missing position listens for
            // events aimed at position 0.
            val tabPosition = it.getInt("ARG_TAB_POSITION")
            observeScrollToTop(tabPosition)
        }
        // Called after the collectors are set up. The fetch itself goes through the list source,
        // with isLoading set to true.
        setLoading(true)
    }

    private fun <T> observeList(
        listSource: ExploreListSource<T>,
        submitList: (List<T>) -> Unit,
    ) {

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below, so the three collectors below run concurrently only while the view is
            // visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // This only ever turns the spinner off; the swipe gesture is what turns it on.
                    listSource.isFetching.collect { isRefreshing ->
                        if (!isRefreshing) binding.swipeRefresh.isRefreshing = false
                    }
                }
                launch {
                    listSource.uiState.collect { state ->
                        when (state) {
                            LoadingState -> Unit
                            is LoadedState -> {
                                // An empty Loaded list hides the RecyclerView and shows the empty
                                // panel, yet it is still submitted, so the adapter is cleared as
                                // well.
                                showListState(state.items.isNotEmpty(), isError = false)
                                submitList(state.items)
                            }

                            ErrorState -> showListState(false, isError = true)
                        }
                    }
                }
                launch {
                    // Each completed refresh scrolls back to the first row.
                    listSource.refreshDone.collect {
                        binding.rvExploreActList.scrollToPosition(0)
                    }
                }
            }
        }
    }

    private fun observeScrollToTop(position: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Events are filtered to this tab's position, so the fragments of other tabs
                // ignore them.
                viewModel.scrollToTopEvents
                    .filter { it.position == position }
                    .collect { event ->
                        viewModel.lastBackgroundedAt.let { lastBg ->
                            if (event.requestId > lastBg) {
                                // Stores the handled id in the shared view model. For example,
                                // with lastBackgroundedAt at 5, an event with id 6 scrolls and
                                // stores 6; a repeat of id 6, such as after a lifecycle restart,
                                // fails the 6 > 6 check and is ignored.
                                viewModel.lastBackgroundedAt = event.requestId
                                binding.rvExploreActList.scrollToPosition(0)
                            }
                        }
                    }
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        stateLazy.value.getListSource(viewModel).fetch(isLoading)
    }

    /**
     * With showList true, only the list is visible. With it false, the state scroll view appears
     * and shows either the error panel (isError) or the empty panel, never both.
     */
    fun showListState(showList: Boolean, isError: Boolean) {
        binding.apply {
            rvExploreActList.isVisible = showList
            nsvActListState.isVisible = !showList
            llActListEmpty.isVisible = !showList && !isError
            llListError.isVisible = !showList && isError
        }
    }

    /**
     * A one-row adapter whose row comes entirely from its layout, since nothing is bound.
     */
    class ExploreListAdapter : RecyclerView.Adapter<ExploreListAdapter.ExploreListViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ExploreListViewHolder {
            val rootView = LayoutInflater.from(parent.context).inflate(R.layout.explore_list_item, parent, false)
                ?: throw NullPointerException("rootView")
            // The root of the item layout must be a TextView, or this cast throws.
            val binding = ExploreListItemBinding(rootView as TextView)
            return ExploreListViewHolder(binding.root)
        }

        /**
         * Always exactly one row, whatever the data.
         */
        override fun getItemCount() = 1

        override fun onBindViewHolder(holder: ExploreListViewHolder, position: Int) = Unit

        class ExploreListViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }
}

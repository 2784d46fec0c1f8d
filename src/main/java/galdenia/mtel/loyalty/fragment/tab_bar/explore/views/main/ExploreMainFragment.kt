/*
 * Runs the explore tab's main screen, which has a swipe-to-refresh layout, an app bar, a theme
 * entry list and a sub-tab pager; most listeners are small handler classes that receive this
 * fragment. The inflated binding is stored in the activity-scoped view model's hotListState, so a
 * later instance in the same activity can reattach that view tree instead of inflating again.
 * While the view is at least STARTED, onViewCreated collects view model flows and pushes entries,
 * pager positions, refresh completion and app bar expansion into the views. onResume reloads
 * entries after a new session and replays a pending sub-tab request.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ExploreMainBinding
import adapters.ExploreEntryAdapter
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger.logSelectContent
import galdenia.mtel.loyalty.fragment.tab_bar.explore.bindLoading
import galdenia.mtel.loyalty.fragment.tab_bar.explore.getActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.ExploreOnboardingDialogFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.OnboardingPage
import kotlinx.coroutines.launch
import androidx.core.view.ViewCompat

class ExploreMainFragment : BaseInjectedFragment() {
    /**
     * Assigned in onCreateView to either the reused binding or a fresh one; reading it earlier
     * throws.
     */
    lateinit var binding: ExploreMainBinding

    /**
     * Shared by every fragment in the activity, which is what lets a binding outlive one fragment
     * instance.
     */
    val viewModel: ExploreMainViewModel by activityViewModels()
    /**
     * Stays null until onViewCreated, so the ?. in the entries collector skips any list that
     * arrives before then.
     */
    private var adapter: ExploreEntryAdapter? = null
    @JvmField var isFirstVisit = true

    private val tabTitles = listOf("熱門", "已瀏覽", "進行中", "已截止")

    /**
     * In both page lists, only the last page passes null as the third argument.
     */
    private val newUserPages = listOf(
        OnboardingPage(R.drawable.img_newguide_p1, "新用戶教學第一頁-曝光", "新用戶教學第一頁-繼續", "新用戶教學第一頁-關閉"),
        OnboardingPage(R.drawable.img_newguide_p2, "新用戶教學第二頁-曝光", "新用戶教學第二頁-繼續", "新用戶教學第二頁-關閉"),
        OnboardingPage(R.drawable.img_newguide_p3, "新用戶教學第三頁-曝光", null, "新用戶教學第三頁-關閉"),
    )

    private val oldUserPages = listOf(
        OnboardingPage(R.drawable.img_oldguide_p1, "舊用戶教學第一頁-曝光", "舊用戶教學第一頁-繼續", "舊用戶教學第一頁-關閉"),
        OnboardingPage(R.drawable.img_oldguide_p2, "舊用戶教學第二頁-曝光", "舊用戶教學第二頁-繼續", "舊用戶教學第二頁-關閉"),
        OnboardingPage(R.drawable.img_oldguide_p3, "舊用戶教學第三頁-曝光", "舊用戶教學第三頁-繼續", "舊用戶教學第三頁-關閉"),
        OnboardingPage(R.drawable.img_oldguide_p4, "舊用戶教學第四頁-曝光", "舊用戶教學第四頁-繼續", "舊用戶教學第四頁-關閉"),
        OnboardingPage(R.drawable.img_oldguide_p5, "舊用戶教學第五頁-曝光", "舊用戶教學第五頁-繼續", "舊用戶教學第五頁-關閉"),
        OnboardingPage(R.drawable.img_oldguide_p6, "舊用戶教學第六頁-曝光", null, "舊用戶教學第六頁-關閉"),
    )

    /**
     * The stored index is read again in onCreateView when a binding is reused. Position 0, or any
     * value outside 1 to 3, logs nothing; for example, position 2 logs its label and turns
     * pull-to-refresh off.
     */
    fun onTabSelected(position: Int) {
        viewModel.selectedIndex = position
        // Pull-to-refresh is only available on the first tab
        binding.swipeRefresh.isEnabled = position == 0
        val label = when (position) {
            1 -> "已瀏覽-tab點擊"
            2 -> "進行中-tab點擊"
            3 -> "已截止-tab點擊"
            else -> null
        }
        if (label != null) logSelectContent("探索", label)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val existing = viewModel.hotListState.value
        // Reuse the binding kept in the shared view model when it is detached and belongs to this activity
        if (existing != null && existing.root.parent == null && existing.root.context.getActivity() == requireActivity()) {
            binding = existing
            // A reused binding still on the third tab gets its in-progress list filtered again.
            if (viewModel.selectedIndex == 2) viewModel.filterInProgressList()
        } else {
            // Detaches a stale root from its container before the new binding replaces it in
            // hotListState.
            existing?.root?.parent?.let { (it as? ViewGroup)?.removeView(existing.root) }
            val view = inflater.inflate(R.layout.explore_main, container, false)
            val themeBinding = ExploreMainBinding.bind(view)
            viewModel.hotListState.value = themeBinding
            binding = themeBinding
            // These callbacks are registered only on fresh inflation; a reused binding already
            // carries them, and registering again would stack duplicates.
            themeBinding.pager.registerOnPageChangeCallback(ExplorePageChangeCallback(this@ExploreMainFragment))
            binding.appBar.addOnOffsetChangedListener(AppBarExpandedListener(this@ExploreMainFragment))
        }

        // This listener is set on every creation because the setter replaces the old one, so it
        // points at the current fragment.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ExploreInsetsPaddingApplier(this@ExploreMainFragment))
        logSelectContent("探索", "E01探索-進入頁面")
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        val currentSessionCount = viewModel.appBackgroundTracker.index
        // For example, a stored count of 3 and a tracker index of 4 trigger one reload and store
        // 4.
        if (currentSessionCount != viewModel.sessionCount) {
            viewModel.sessionCount = currentSessionCount
            viewModel.loadThemeEntries()
        }

        // The request is cleared before it is emitted, so a later resume does not replay it.
        viewModel.pendingSubTabCoordinator.state.value?.let { index ->
            viewModel.pendingSubTabCoordinator.state.value = null
            viewModel.tabReselectSignal.tryEmit(index)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val swipeRefresh = binding.swipeRefresh
        // Mirrors the first-tab rule in onTabSelected for a reused pager that may not be on page
        // 0.
        swipeRefresh.isEnabled = binding.pager.currentItem == 0
        swipeRefresh.setColorSchemeResources(R.color.notactive_color)
        swipeRefresh.setOnRefreshListener(ExploreRefreshHandler(this@ExploreMainFragment))
        // Returning true while themes load tells the layout the child can still scroll up, which
        // blocks a new pull.
        swipeRefresh.setOnChildScrollUpCallback { _, _ -> viewModel.themeLoading.value }

        val entryRecyclerView = binding.rvThemeEntry
        // A new adapter is built on every view creation, including reuse, and replaces the
        // previous one on the list.
        val entryAdapter = ExploreEntryAdapter(ExploreEntryClickHandler(entryRecyclerView, this@ExploreMainFragment))
        adapter = entryAdapter
        entryRecyclerView.adapter = entryAdapter

        binding.activityButton.setOnClickListener(TitledActivityClickListener(this@ExploreMainFragment))
        binding.faqButton.setOnClickListener(MissionCenterFaqClickListener(this@ExploreMainFragment))

        viewLifecycleOwner.lifecycleScope.launch {
            // The child launches are cancelled below STARTED and restarted on return, so each
            // collector runs again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Set the tabs up again when the pager has no live adapter
                val pagerState = (binding.pager.adapter as? ExploreMainPagerAdapter)?.lifecycle?.currentState
                // After an earlier fragment is destroyed, its pager adapter's lifecycle is
                // DESTROYED, so the tabs are rebuilt in a posted task.
                if (pagerState == null || pagerState == Lifecycle.State.DESTROYED) {
                    binding.root.post(ExploreTabSetupTask(this@ExploreMainFragment))
                }

                launch {
                    viewModel.themeEntries.collect { entries ->
                        binding.rvThemeEntry.visibility = if (entries.isEmpty()) View.GONE else View.VISIBLE
                        adapter?.submitList(entries)
                    }
                }

                launch {
                    viewModel.tabReselectFlow.collect { index ->
                        binding.pager.currentItem = index
                    }
                }

                launch {
                    viewModel.isHotListRefreshing.collect { loading ->
                        if (!loading) {
                            binding.swipeRefresh.isRefreshing = false
                        }
                    }
                }

                launch {
                    viewModel.refreshEvents.collect {
                        binding.appBar.setExpanded(true, true)
                    }
                }
            }
        }

        // The listener is bound to the view lifecycle and is removed when the view is destroyed.
        childFragmentManager.setFragmentResultListener("EXPLORE_ONBOARDING_REQUEST_KEY", viewLifecycleOwner, OnboardingDismissListener(this@ExploreMainFragment))

        val ctx = context
        // Setting wasBackgrounded below keeps later view creations from showing the dialog while
        // that flag stays true.
        if (ctx != null && !viewModel.wasBackgrounded) {
            val sharedPrefs = ctx.getSharedPreferences(ctx.packageName, Context.MODE_PRIVATE)
            val dismissCount = sharedPrefs.getInt("EXPLORE_ON_BOARDING_DISMISS_COUNT", 0)
            // With a count of 2 the dialog still shows; from 3 upward it never does.
            if (dismissCount < 3) {
                // Skips showing the dialog when the fragment manager already holds one, for
                // example after restoring it.
                if (childFragmentManager.findFragmentByTag("ExploreOnboardingDialog") == null) {
                    viewModel.wasBackgrounded = true
                    // When the key is absent, this defaults to false and the old-user pages are
                    // shown.
                    val isNewUser = sharedPrefs.getBoolean("isNewUserForExplore", false)
                    val dialogTitle = getString(if (isNewUser) R.string.explore_onboarding_new_title else R.string.explore_onboarding_old_title)
                    val pages = if (isNewUser) newUserPages else oldUserPages
                    val dialogFragment = ExploreOnboardingDialogFragment()
                    val args = Bundle()
                    args.putString("STR_TITLE", dialogTitle)
                    // putParcelableArrayList takes an ArrayList, so the read-only list is copied
                    // into one.
                    args.putParcelableArrayList("LIST_PAGES", ArrayList(pages))
                    dialogFragment.setArguments(args)
                    dialogFragment.show(childFragmentManager, "ExploreOnboardingDialog")
                }
            }
        }

        bindLoading(viewModel.isHotActListLoading, null)
    }
}

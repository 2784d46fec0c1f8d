/*
 * Shows the featured explore list in a RecyclerView, driven by the activity-scoped
 * ExploreMainViewModel. Loaded hot-list items are regrouped so that a category header item comes
 * before each new category title, and the result is submitted to the adapter. Scroll listeners
 * handle four jobs: page counters, a sticky category title with a push-up effect, a flag for
 * whether the list can still scroll up, and exposure logging that runs once per module id. All
 * flows are collected only while the view is STARTED. Listeners are added in onCreateView and
 * removed in onDestroyView. onResume merges pending guess-bet values from preferences into the
 * loaded state, then deletes those values.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.featured

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentExploreFeaturedBinding

import app.explore.ui.ExploreAdapter
import app.explore.ui.ExploreCategoryHeaderItem
import app.explore.ui.ExploreHotActListItem
import explore.ExploreItemDecoration
import app.explore.ui.ExploreListItem
import app.explore.ui.ExploreSelectionController
import app.explore.ui.ItemClickViewHolder
import app.explore.ui.setVideoAutoPlay

import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog as showErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreMainViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs

import javax.inject.Inject

import kotlin.math.min

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Explore 精選 [ExploreFeaturedFragment]
 */
@AndroidEntryPoint
class ExploreFeaturedFragment : ExploreFeaturedFragmentBase() {

	/**
	 * Assigned in onCreateView; the companion helpers and every listener read it, so none of them
	 * may run before the view is inflated.
	 */
	internal lateinit var binding: FragmentExploreFeaturedBinding

	// Swipe hint tracker
	@Inject
	lateinit var swipeHintTracker: ExploreSelectionController

	/**
	 * Built in onCreateView from the list's LinearLayoutManager; its currentPage, previousTotal
	 * and loading fields are reset on each refresh event.
	 */
	internal lateinit var scrollListener: FeaturedScrollListener

	/**
	 * Shared [ExploreMainViewModel]
	 */
	internal val viewModel: ExploreMainViewModel by activityViewModels()

	/**
	 * Lazy, so the adapter is built on first use in onCreateView and reads swipeHintTracker after
	 * injection rather than at construction.
	 */
	internal val adapter: ExploreAdapter by lazy {
		ExploreAdapter(lifecycle, swipeHintTracker, FeaturedClickEventHandler(this))
	}

	/**
	 * Log visible [ExploreHotActListItem] info
	 */
	private val moduleExposureListener = object : RecyclerView.OnScrollListener() {
		// Fires on every scroll step; repeat logging is prevented by seenHotModuleIds inside
		// logVisibleModules.
		override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
			logVisibleModules(this@ExploreFeaturedFragment)
		}
	}

	companion object {

		/**
		 * Adds the view's top to the top of each ancestor up to, but not including, recyclerView.
		 * For example, a title at 12 inside a container at 8 inside a row at 300 gives 320. If the
		 * view is not under recyclerView, the loop stops at the root.
		 */
		private fun offsetFromRecycler(view: TextView, recyclerView: RecyclerView): Int {
			var y = view.top
			var current: View = view
			while (current.parent != null && current.parent != recyclerView) {
				current = current.parent as View
				y += current.top
			}
			return y
		}

		/**
		 * Scans the attached rows and logs each module at most once, because the set of seen ids
		 * lives in the activity-scoped view model and outlives this view.
		 */
		private fun logVisibleModules(fragment: ExploreFeaturedFragment) {
			val recyclerView = fragment.binding.recyclerView
			for (i in 0 until recyclerView.childCount) {
				val child = recyclerView.getChildAt(i)
				// A zero-height row would pass the half-height test with any rect, so it is
				// skipped.
				if (child.height == 0) continue

				val rect = Rect()
				// getLocalVisibleRect returns false when the row is fully clipped.
				if (!child.getLocalVisibleRect(rect)) continue

				// Item is considered visible if at least half its height is on-screen
				if (rect.height() < child.height / 2) continue

				// A row being removed can report NO_POSITION (-1); getOrNull then yields null and
				// the row is skipped. Rows are counted only when at least half is shown: with
				// integer halving, a 400px row needs 200px visible, and a 401px row also needs
				// 200px.
				val position = recyclerView.getChildAdapterPosition(child)
				val currentList = fragment.adapter.getCurrentList()
				val hotActItem = currentList.getOrNull(position) as? ExploreHotActListItem ?: continue

				val module = hotActItem.module ?: continue

				val viewModel = fragment.viewModel
				val log = viewModel.memberLogRepository
				val key = module.moduleId
				
				// add returns true only the first time an id is seen, so a module visible across
				// many scrolls logs once. With content entries there is one event per entry;
				// otherwise there is a single event with contentId defaulting to 0.
				if (viewModel.seenHotModuleIds.add(key)) {
					if (module.contentList.isNotEmpty()) {
						module.contentList.forEach { child ->
							log.logBannerEvent(module.moduleId, child.itemId, "receiveExploreModule", module.contentType ?: "")
						}
					} else {
						log.logBannerEvent(module.moduleId, module.contentId ?: 0, "receiveExploreModule", module.contentType ?: "")
					}
					// ads 類型額外打廣告曝光 log
					if (module.moduleType == "basic" && module.contentType == "ads") {
						// A basic module with ads content also sends the ad exposure log, in
						// addition to the banner events.
						viewModel.memberLogRepository.callAdsLogWithScope(
							module.contentId, module.event,
							module.transfer?.pageNo, module.transfer?.title,
							module.transfer?.actId,
							(module.moduleImg), module.moduleId
						)
					}
				}
			}
		}
	}

	/**
	 * Updates visibility of RecyclerView, empty view, and error view
	 * Ensures only one state view is shown at a time
	 * Container is shown when there is no data
	 */
	private fun updateStateVisibility(hasData: Boolean, hasError: Boolean) {
		// With data, only the list is shown. Without data, the state container is shown, holding
		// either the error view or the empty image depending on hasError.
		binding.recyclerView.visibility = if (hasData) VISIBLE else GONE
		binding.nsvFeaturedState.visibility = if (!hasData) VISIBLE else GONE
		// Hide empty view when there's an error
		binding.imageEmpty.visibility = if (!hasData && !hasError) VISIBLE else GONE
		binding.llFeaturedError.visibility = if (!hasData && hasError) VISIBLE else GONE
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflate the layout for this fragment
		binding = FragmentExploreFeaturedBinding.inflate(inflater, container, false)

		// Clears the flag that scrollStateListener raises while the list is away from the top, so
		// a new view starts with it false until the first scroll.
		if (viewModel.themeLoading.value) viewModel.themeLoading.value = false

		// Assumes the layout sets a LinearLayoutManager; any other manager makes this cast throw.
		val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager

		scrollListener = FeaturedScrollListener(layoutManager, this)

		// The adapter outlives the view, so these callbacks are rebound to the current view each
		// time it is created.
		adapter.onPositionChange = VideoStatusUpdater(this)
		adapter.onPositionOffsetChange = VideoProgressUpdater(this)

		binding.recyclerView.adapter = adapter

		binding.recyclerView.addItemDecoration(ExploreItemDecoration())

		// Each scroll listener added here is removed again in onDestroyView.
		binding.recyclerView.addOnScrollListener(scrollListener)

		binding.recyclerView.addOnScrollListener(stickyTitleListener)

		binding.recyclerView.addOnScrollListener(scrollStateListener)
		
		binding.recyclerView.addOnScrollListener(moduleExposureListener)

		// Child collectors are cancelled when the view drops below STARTED and relaunched on
		// return, so state flows are collected afresh each time.
		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

				// Collect swipe hint changes from the state manager
				launch {
					swipeHintTracker.selectedIndexFlow.collect { selectedIndex ->
						adapter.setSwipeHintPosition(selectedIndex)
					}
				}

				// Collect YouTube mute state changes from ViewModel
				launch {
					viewModel.isYoutubeMuted.collect { shouldMute ->
						binding.recyclerView.setVideoAutoPlay(adapter, shouldMute)
					}
				}

				// Collect Hot List UI state for loading/loaded/error states
				launch {
					viewModel.hotListUiState.collect { state ->
						when (state) {
							is ExploreMainViewModel.UiState.Loading -> {
								// Nothing to do while loading
							}

							is ExploreMainViewModel.UiState.Error -> {
								updateStateVisibility(hasData = false, hasError = true)
							}

							is ExploreMainViewModel.UiState.Loaded -> {
								// An empty Loaded list shows the empty state and leaves the
								// adapter's old list in place behind the hidden RecyclerView.
								val items = state.items
								val hasData = items.isNotEmpty()
								updateStateVisibility(hasData = hasData, hasError = false)

								if (hasData) {
									val transformedList = mutableListOf<ExploreListItem>()
									var previousCategoryType: String? = null

									// A header goes before an item whose non-blank title differs
									// from the previous item's title. Titles A, A, B give [A
									// header, a1, a2, B header, b]. Because a blank title becomes
									// the previous value, A, blank, A gives two A headers.
									items.forEachIndexed { index, item ->
										val categoryType = item.categoryTitle
										if (categoryType.isNotBlank() && categoryType != previousCategoryType) {
											transformedList.add(
												ExploreCategoryHeaderItem(
													categoryTitle = categoryType,
													categorySubtitle = item.categorySubtitle,
													categoryType = item.categoryType
												).apply {
													// Only a header produced by the first item gets
													// selected = false; every other header gets true.
													this.selected = (index != 0)
												}
											)
										}
										transformedList.add(item)
										previousCategoryType = categoryType
									}
									// The callback runs once the diff is committed, so exposure is
									// checked for the new rows without waiting for a scroll.
									adapter.submitList(transformedList) {
										logVisibleModules(this@ExploreFeaturedFragment)
									}
								}
							}
						}
					}
				}

				launch {
					viewModel.errorFlow.collect { errorContent ->
						errorContent.showErrorDialog(context)
					}
				}

				// Scroll to top on this tab's scroll-to-top events
				launch {
					// Without a tab position argument, this collector ends and scroll-to-top
					// events are ignored.
					val tabPosition =
						arguments?.getInt("ARG_TAB_POSITION") ?: return@launch
					viewModel.scrollToTopEvents
						.filter { it.position == tabPosition }
						.collect { event ->
							if (event.requestId > viewModel.lastBackgroundedAt) {
								viewModel.lastBackgroundedAt = event.requestId
								binding.recyclerView.scrollToPosition(0)
							}
						}
				}

				launch {
					viewModel.refreshEvents.collect {
						scrollListener.currentPage = 0
						scrollListener.previousTotal = 0
						scrollListener.loading = false
					}
				}

				launch {
					viewModel.hotListRefreshDone.collect {
						binding.recyclerView.scrollToPosition(0)
					}
				}
			}
		}

		(activity as? MainActivity)?.mainViewModel?.intValue?.let { intLiveData ->
			intLiveData.observe(viewLifecycleOwner, Observer(VisibleItemHintHandler(this)))
		}

		// The error view's action passes 0 and this fragment to FeaturedToggleHandler.
		binding.tvFeaturedErrorAction.setOnSafeClick(FeaturedToggleHandler(0, this))

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding.recyclerView.removeOnScrollListener(scrollListener)
		binding.recyclerView.removeOnScrollListener(stickyTitleListener)
		binding.recyclerView.removeOnScrollListener(scrollStateListener)
		binding.recyclerView.removeOnScrollListener(moduleExposureListener)
	}

	override fun onResume() {
		super.onResume()
		// -1 means no bet update is pending; the early return leaves the preferences untouched.
		val betId = AppPrefs.getPrefs(requireContext()).getInt("guess_bet_id", -1)
		if (betId == -1) return
		val amount = AppPrefs.getPrefs(requireContext()).getInt("guess_mem_bet_amount", 0)
		val playCount = AppPrefs.getPrefs(requireContext()).getInt("guess_sum_bet_play_count", 0)
		val state = viewModel.hotListUiState.value
		if (state is ExploreMainViewModel.UiState.Loaded) {
			// Only items whose guess betId matches get the stored amount and play count; all
			// others are kept as they are. Writing a new Loaded value makes the collector rebuild
			// the list.
			val updatedItems = state.items.map { item ->
				val guess = item.module.guess ?: return@map item
				if (guess.betId == betId) {
					item.copy(module = item.module.copy(guess = guess.copy(memBetAmount = amount, sumBetPlayCount = playCount)))
				} else {
					item
				}
			}
			viewModel.hotListUiState.value = ExploreMainViewModel.UiState.Loaded(updatedItems)
		}
		// The keys are removed even when the state is not Loaded, so the pending values are
		// applied at most once.
		AppPrefs.getPrefs(requireContext()).edit()
			.remove("guess_bet_id")
			.remove("guess_mem_bet_amount")
			.remove("guess_sum_bet_play_count")
			.apply()
	}

	/**
	 * Sticky Category Header State Listener
	 */
	private val stickyTitleListener = object : RecyclerView.OnScrollListener() {
		// If the sticky container has no height yet, the whole pass is skipped and the header is
		// left unchanged.
		override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
			val stickyContainer = binding.flStickyTitle
			val stickyHeight =
				if (stickyContainer.height > 0) stickyContainer.height else null
			if (stickyHeight != null) {
				val stickyTop = binding.tvFeaturedTitle.top
				val rv = binding.recyclerView
				val currentList = adapter.currentList

				val onScreenCategoryPositions = mutableSetOf<Int>()
				var highestDisappearedPosition = RecyclerView.NO_POSITION
				val visibleAdapterPositions = mutableListOf<Int>()

				// Header rows are recognised by ItemClickViewHolder. A header whose title sits
				// above the sticky title's top has scrolled past, and the highest such position
				// becomes the active category.
				for (i in 0 until rv.childCount) {
					val child = rv.getChildAt(i)
					val adapterPosition = rv.getChildAdapterPosition(child)
					if (adapterPosition != RecyclerView.NO_POSITION) {
						visibleAdapterPositions.add(adapterPosition)
						val vh = rv.getChildViewHolder(child)
						if (vh is ItemClickViewHolder) {
							onScreenCategoryPositions.add(adapterPosition)
							val catalog = vh.binding.tvCategoryTitle
							if (offsetFromRecycler(catalog, rv) < stickyTop) {
								if (adapterPosition > highestDisappearedPosition) {
									highestDisappearedPosition = adapterPosition
								}
							}
						}
					}
				}

				// The category owning the last visible item may already be scrolled off screen
				val lastVisibleAdapterPosition =
					visibleAdapterPositions.lastOrNull() ?: RecyclerView.NO_POSITION
				// With headers at 0 and 10 and visible rows 4 to 8, no header is on screen; the
				// scan back from 8 finds 0, which becomes active. priorCategoryPosition's -1
				// equals NO_POSITION.
				if (lastVisibleAdapterPosition != RecyclerView.NO_POSITION) {
					var priorCategoryPosition: Int = -1

					// 向前掃描找到最後一個類別
					for (pos in lastVisibleAdapterPosition downTo 0) {
						if (currentList.getOrNull(pos) is ExploreCategoryHeaderItem) {
							priorCategoryPosition = pos
							break
						}
					}

					// If the last category exists but is not on the screen, set it to the overriding state
					if (priorCategoryPosition != RecyclerView.NO_POSITION && !onScreenCategoryPositions.contains(
							priorCategoryPosition
						)
					) {
						highestDisappearedPosition =
							maxOf(highestDisappearedPosition, priorCategoryPosition)
					}
				}

				// getOrNull(-1) returns null, so having no active position hides the header.
				val activeCategoryItem = currentList.getOrNull(highestDisappearedPosition)
					as? ExploreCategoryHeaderItem

				// Update UI
				if (highestDisappearedPosition != RecyclerView.NO_POSITION && activeCategoryItem != null && activeCategoryItem.categoryTitle.isNotBlank()) {
					stickyContainer.visibility = VISIBLE
					binding.tvFeaturedTitle.text = activeCategoryItem.categoryTitle

					// The click listener is rebuilt on every scroll so that it uses the active
					// category's current transfer.
					binding.tvPlayMore.apply {
						visibility =
							if (activeCategoryItem.toTransfer() != null) VISIBLE else GONE
						setOnClickListener(
							ExploreFeaturedTransferClickListener(
								activeCategoryItem.toTransfer(),
								this@ExploreFeaturedFragment
							)
						)
					}

					// ---  Push-up animation logic ---
					// Find the next category that follows this one
					val nextCategoryPosition =
						((highestDisappearedPosition + 1) until currentList.size).firstOrNull {
							currentList.getOrNull(it) is ExploreCategoryHeaderItem
						}

					// With stickyHeight 60 and the next title at offset 40, translationY becomes
					// -20, pushing the header up by the overlap; at offset 60 or more it stays 0.
					if (nextCategoryPosition != null) {
						val nextCategoryVh =
							rv.findViewHolderForAdapterPosition(nextCategoryPosition) as? ItemClickViewHolder
						if (nextCategoryVh != null) {
							val nextTitleView = nextCategoryVh.binding.tvCategoryTitle
							val nextHeaderOffsetFromScreen =
								offsetFromRecycler(nextTitleView, rv)

							// If the next title is approaching, translate Y to prevent overlap
							if (nextHeaderOffsetFromScreen < stickyHeight) {
								val pushUpOffset = nextHeaderOffsetFromScreen - stickyHeight
								stickyContainer.translationY = min(0f, pushUpOffset.toFloat())
							} else {
								// The next title has not reached the top, so there is no need to translate it
								stickyContainer.translationY = 0f
							}
						} else {
							// The next title's ViewHolder is currently not visible; we do not translate Y
							stickyContainer.translationY = 0f
						}
					} else {
						// No next category, so nothing pushes the header up
						stickyContainer.translationY = 0f
					}

				} else {
					// When there is no active section, hide the sticky container
					stickyContainer.visibility = INVISIBLE
					stickyContainer.translationY = 0f
				}
			}
		}

	}

	/**
	 * [scrollStateListener] Publishes whether the list can still scroll up
	 */
	private val scrollStateListener = object : RecyclerView.OnScrollListener() {
		override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

			// True while the list is not at the top
			val canScrollUp = recyclerView.canScrollVertically(-1)

			// canScrollVertically(-1) is true while the list is not at the top; the value is
			// written only when it changes.
			if (viewModel.themeLoading.value != canScrollUp) {
				viewModel.themeLoading.value = canScrollUp
			}
		}
	}

}

/*
 * Shows a campaign zone as a RecyclerView that joins a one-image banner header to a list of
 * explore modules, both fed by view-model flows. onViewCreated attaches the adapters, scroll
 * listeners and a spacing decoration, then collects the view model's flows while the view is
 * STARTED to update the empty image, the list, the banner, the title and error dialogs. Scrolling
 * and each finished list submission call logVisibleModules, which sends receive events for a
 * module only when loggedModuleIds accepts its id. onResume copies guess values saved in
 * preferences into the matching module and then deletes those keys.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.di.ImageBinding
import app.databinding.ExploreCampaignZoneBinding
import app.explore.ui.ExploreAdapter
import app.explore.ui.ExploreHotActListItem
import app.explore.ui.ExploreSelectionController
import app.explore.ui.setVideoAutoPlay
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.bindLoading
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageWithListener
import galdenia.mtel.loyalty.method.api.AppPrefs
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ExploreCampaignZoneFragment : ExploreCampaignZoneFragmentBase() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null assertions below hold only
     * while the view exists.
     */
    internal var binding: ExploreCampaignZoneBinding? = null
    internal val viewModel: ExploreCampaignViewModel by viewModels()
    private val bannerAdapter = BannerHeaderAdapter()
    /**
     * Built on first access by the initializer that SwipeHintTrackerFactory makes from this
     * fragment.
     */
    internal val exploreAdapter: ExploreAdapter by lazy(SwipeHintTrackerFactory(this))
    private val visibleItemsListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            logVisibleModules()
        }
    }
    /**
     * Read by the STARTED collector in onViewCreated, so it must be assigned before then or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var swipeHintTracker: ExploreSelectionController
    /**
     * Assigned in onViewCreated and read again in onDestroyView to remove it.
     */
    internal lateinit var scrollListener: ExploreCampaignScrollListener

    // Logs each module once when at least half of its view is visible.
    private fun logVisibleModules() {
        val recyclerView = binding!!.rvExploreCampaignZone
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            // A zero-height child would pass the half-visible test below trivially, since half of
            // zero is zero.
            if (child.height == 0) continue
            val rect = Rect()
            if (child.getLocalVisibleRect(rect) && rect.height() >= child.height / 2) {
                // Adapter positions count the banner rows of the ConcatAdapter, so subtract them:
                // with one banner row, position 3 maps to list index 2; with the banner hidden,
                // the index equals the position. NO_POSITION gives a negative index, which
                // getOrNull turns into null and the loop skips.
                val index = recyclerView.getChildAdapterPosition(child) - bannerAdapter.itemCount
                val module = (exploreAdapter.currentList.getOrNull(index) as? ExploreHotActListItem)?.module
                    ?: continue
                val repo = viewModel.memberLogRepository
                // add returns false for an id that is already logged, so a module scrolled back
                // into view is not logged twice.
                if (viewModel.loggedModuleIds.add(module.moduleId)) {
                    // Logs one event per content item, or a single event with contentId (0 if
                    // null) when the module has no items.
                    if (module.contentList.isNotEmpty()) {
                        for (item in module.contentList) {
                            repo.logBannerEvent(
                                module.moduleId,
                                item.itemId,
                                "receiveExploreModule",
                                module.contentType ?: ""
                            )
                        }
                    } else {
                        repo.logBannerEvent(
                            module.moduleId,
                            module.contentId ?: 0,
                            "receiveExploreModule",
                            module.contentType ?: ""
                        )
                    }
                    // Only basic modules with ads content also get the separate ad log.
                    if (module.moduleType == "basic" && module.contentType == "ads") {
                        viewModel.memberLogRepository.callAdsLogWithScope(
                            module.contentId,
                            module.event,
                            module.transfer?.pageNo,
                            module.transfer?.title,
                            module.transfer?.actId,
                            module.moduleImg,
                            module.moduleId
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.explore_campaign_zone, container, false)
        // id records which lookup is running, so the exception names the view that was missing.
        var id = R.id.imageEmpty
        val imageEmpty = ViewBindings.findChildViewById<ImageView>(view, id)
        if (imageEmpty != null) {
            id = R.id.rvExploreCampaignZone
            val rvExploreCampaignZone = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (rvExploreCampaignZone != null) {
                binding = ExploreCampaignZoneBinding(view as ConstraintLayout, imageEmpty, rvExploreCampaignZone)
                return binding!!.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both listeners must come off before binding is cleared; scrollListener must have been
        // set by onViewCreated.
        binding!!.rvExploreCampaignZone.removeOnScrollListener(scrollListener)
        binding!!.rvExploreCampaignZone.removeOnScrollListener(visibleItemsListener)
        binding = null
    }

    override fun onResume() {
        super.onResume()

        val guessBetId = AppPrefs.getPrefs(requireContext())
            .getInt("guess_bet_id", -1)
        // -1 means no guess update is waiting.
        if (guessBetId == -1) return

        // Apply the pending guess values stored in preferences to the matching module.
        val newMemBetAmount = AppPrefs.getPrefs(requireContext())
            .getInt("guess_mem_bet_amount", 0)
        val newSumBetPlayCount = AppPrefs.getPrefs(requireContext())
            .getInt("guess_sum_bet_play_count", 0)

        // Only modules whose guess has the stored betId are copied with the new amounts; all
        // others pass through unchanged.
        val updated = viewModel.modules.value.map { item ->
            val guess = item.module.guess
            if (guess != null && guess.betId == guessBetId) {
                item.copy(module = item.module.copy(
                    guess = guess.copy(
                        memBetAmount = newMemBetAmount,
                        sumBetPlayCount = newSumBetPlayCount
                    )
                ))
            } else item
        }

        // Assigning a new list makes the modules collector resubmit it to the adapter.
        viewModel.modules.value = updated

        // Removing the keys makes the update apply once instead of on every resume.
        AppPrefs.getPrefs(requireContext()).edit()
            .remove("guess_bet_id")
            .remove("guess_mem_bet_amount")
            .remove("guess_sum_bet_play_count")
            .apply()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.rvExploreCampaignZone.let {
            // The banner adapter comes first, which is why list indexes and the spacing decoration
            // subtract or compare against its item count.
            it.adapter = ConcatAdapter(bannerAdapter, exploreAdapter)
            // Assumes the layout already gives the RecyclerView a LinearLayoutManager; any other
            // type fails this cast.
            val manager = it.layoutManager as LinearLayoutManager
            scrollListener = ExploreCampaignScrollListener(manager, this)
            exploreAdapter.onPositionChange = VideoStatusUpdater(this)
            exploreAdapter.onPositionOffsetChange = PauseSecondUpdater(this)
            it.addOnScrollListener(scrollListener)
            it.addOnScrollListener(visibleItemsListener)
            it.addItemDecoration(HeaderSpacingDecoration(bannerAdapter))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view drops below STARTED and relaunched when
            // it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    swipeHintTracker.selectedIndexFlow.collect { pos ->
                        exploreAdapter.setSwipeHintPosition(pos)
                    }
                }
                launch {
                    viewModel.muteFlow.collect { muted ->
                        binding!!.rvExploreCampaignZone.setVideoAutoPlay(exploreAdapter, muted)
                    }
                }
                launch {
                    viewModel.modules.collect { modules ->
                        binding!!.imageEmpty.visibility =
                            if (modules.isEmpty()) View.VISIBLE else View.GONE
                        // The callback runs after the diff is applied, which may be after the view
                        // is destroyed, so binding is checked first.
                        exploreAdapter.submitList(modules) { if (binding != null) logVisibleModules() }
                    }
                }
                launch {
                    viewModel.kvImage.collect { img ->
                        if (img.isNotEmpty() && !bannerAdapter.bannerHidden && bannerAdapter.currentList.isEmpty()) {
                            bannerAdapter.submitList(listOf(img))
                        }
                    }
                }
                launch {
                    // Null names are dropped; a blank name falls back to the default tab title.
                    viewModel.campaignName.filterNotNull().collect { name ->
                        (activity as? AnyActivity)?.setTitleText(
                            name.ifBlank { getString(R.string.camp_zone_tab_title) }
                        )
                    }
                }
                launch {
                    viewModel.errors.collect { ex ->
                        if (viewModel.modules.value.isEmpty()) {
                            handleErrorDialog(ex, hostContext) {}
                        }
                    }
                }
            }
        }
        bindLoading(viewModel.isLoading, null)
    }

    fun onTabReselected() {}

    /**
     * Holds at most one banner URL. A failed image load calls hideBanner, which empties the list
     * and sets bannerHidden so later kvImage values are not submitted again.
     */
    class BannerHeaderAdapter : ListAdapter<String, BannerHeaderAdapter.BannerViewHolder>(DIFF) {

        var bannerHidden = false

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            val url = getItem(position)
            val imageView = holder.binding.imageView as ImageView
            // holder.onLoadFailed is passed as the failure callback, so a broken image removes the
            // header row.
            imageView.loadImageWithListener(imageView.context, url, "width", null, holder.onLoadFailed, null)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.image, parent, false)
                ?: throw NullPointerException("rootView")
            val imageView = view as ImageView
            val binding = ImageBinding(imageView, imageView)
            // The bound reference to hideBanner lets each holder hide the banner of this adapter
            // instance.
            return BannerViewHolder(binding, ::hideBanner)
        }

        fun hideBanner() {
            bannerHidden = true
            submitList(emptyList())
        }

        class BannerViewHolder(
            val binding: ImageBinding,
            val onLoadFailed: () -> Unit
        ) : RecyclerView.ViewHolder(binding.root)

        companion object {
            /**
             * URLs are plain strings, so identity and content are both plain equality.
             */
            val DIFF = object : DiffUtil.ItemCallback<String>() {
                override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

                override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
            }
        }
    }

    // Adds top spacing to the first item that follows the banner header.
    class HeaderSpacingDecoration(
        private val bannerHeaderAdapter: BannerHeaderAdapter
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The first explore item sits at the position equal to the banner count: position 1
            // with the banner shown, 0 after it is hidden, so the spacing follows the header
            // either way.
            if (parent.getChildAdapterPosition(view) != bannerHeaderAdapter.itemCount) return
            outRect.top = 16.dpToPx()
        }
    }
}

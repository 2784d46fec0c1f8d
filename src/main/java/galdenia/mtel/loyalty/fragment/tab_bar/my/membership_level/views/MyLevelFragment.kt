/*
 * Builds the level page from MyLevelViewModel. onCreateView inflates the binding, attaches the two
 * adapters held by the fragment and wires the bottom-sheet toggle. It then observes loading,
 * experience info and the detail list for the view's lifetime, and collects error events only
 * while the view is started. onDestroyView detaches the adapters before it clears the binding, so
 * adapters that outlive the view do not keep the old RecyclerViews.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.FragmentMyLevelBinding
import app.explore.levels.LevelStatusAdapter
import app.explore.levels.LevelStatusDiffCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog as showErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreCallback
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.MyLevelViewModel
import kotlinx.coroutines.launch

/**
 * The "my level" page of the level/ranking pager: the level list with the member's progress, and a
 * bottom sheet with the experience details.
 */
class MyLevelFragment : Fragment() {
    var binding: FragmentMyLevelBinding? = null
    private val viewModel: MyLevelViewModel by viewModels()
    /** The adapters live on the fragment and are attached again to each new view. */
    val levelAdapter = LevelStatusAdapter(LevelStatusDiffCallback())
    val benefitAdapter = MyExpDetailAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyLevelBinding.inflate(inflater, container, false)

        binding!!.rvLevel.adapter = levelAdapter
        binding!!.rvExpDetail.adapter = benefitAdapter

        val behavior = BottomSheetBehavior.from(binding!!.llExpDetailSheet)
        // BottomSheetToggleClickListener gets the same behavior instance found here, so a tap on
        // the title opens or collapses this sheet.
        binding!!.tvExpDetailTitle.setOnClickListener(BottomSheetToggleClickListener(this, behavior))

        // The shimmer starts and stops along with its visibility, so it does not animate while
        // hidden.
        viewModel.loadingView.observe(viewLifecycleOwner) { isLoading ->
            val shimmerLayout = binding!!.sflLoadingLayout
            if (isLoading) {
                shimmerLayout.visibility = View.VISIBLE
                shimmerLayout.startShimmer()
            } else {
                shimmerLayout.visibility = View.GONE
                shimmerLayout.stopShimmer()
            }
        }

        // Level rows and their decoration are built by MoreCallback's level state.
        MoreCallback(this, 1).let { f -> viewModel.expInfoView.observe(viewLifecycleOwner) { f(it) } }

        ListOrLayoutAction(this, 0).let { f -> viewModel.expDetailListView.observe(viewLifecycleOwner) { f(it) } }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return, so no error dialog is shown while the page is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.exceptionFlowView.collect { exception ->
                    exception.showErrorDialog(this@MyLevelFragment.context)
                }
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        // Done before binding is nulled, because the binding is the only path to the
        // RecyclerViews.
        binding?.rvLevel?.adapter = null
        binding?.rvExpDetail?.adapter = null
        super.onDestroyView()
        binding = null
    }
}

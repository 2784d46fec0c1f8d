/*
 * Builds the badge gallery screen: it inflates the layout, binds the toolbar, the list and a
 * shimmer placeholder by hand, and attaches a category adapter. Each of the adapter's three click
 * callbacks opens its own detail dialog and passes the badge id in the dialog's arguments. Once
 * the view exists, the fragment watches the view model's loading flag to switch between shimmer
 * and list, pushes each emitted category list into the adapter, and shows a dialog for each error
 * event. The binding lives only from onCreateView to onDestroyView, so the observers reach it
 * through a null check.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.badge.adapter.BadgeCategoryAdapter
import base.BaseFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.MaterialToolbar
import app.databinding.FragmentMyBadgeGalleryBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog as showErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.MyBadgeGalleryViewModel

class MyBadgeGalleryFragment : BaseFragment() {
    /**
     * Holds a value only while the view exists and is null before onCreateView and after
     * onDestroyView.
     */
    var binding: FragmentMyBadgeGalleryBinding? = null
    private var adapter: BadgeCategoryAdapter? = null
    private val viewModel: MyBadgeGalleryViewModel by viewModels()

    override fun initData() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_my_badge_gallery, container, false)
        // Look up the required child views; the last id tried is reported if one is missing
        var missingId = R.id.mt_toolbar
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(rootView, R.id.mt_toolbar)
        if (toolbar != null) {
            // Each lookup first records its own id. For example, if the toolbar is found but the
            // list is not, missingId is rv_badges_block when the throw below is reached.
            missingId = R.id.rv_badges_block
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv_badges_block)
            if (recyclerView != null) {
                missingId = R.id.sfl_loading_layout
                val shimmerContainer = ViewBindings.findChildViewById<ShimmerFrameLayout>(rootView, R.id.sfl_loading_layout)
                if (shimmerContainer != null) {
                    // The cast expects the layout root to be a ConstraintLayout and throws
                    // ClassCastException otherwise.
                    val FragmentMyBadgegallerybinding = FragmentMyBadgeGalleryBinding(
                        rootView as ConstraintLayout,
                        toolbar,
                        recyclerView,
                        shimmerContainer
                    )
                    this.binding = FragmentMyBadgegallerybinding
                    // Every click builds a new dialog and shows it on the parent fragment manager
                    // under a tag that differs per badge kind.
                    this.adapter = BadgeCategoryAdapter(
                        context = requireContext(),
                        onSeasonBadgeClick = { badgeId ->
                            val dialog = SeasonBadgeDetailDialogFragment().apply {
                                arguments = Bundle().apply {
                                    // All three dialog kinds receive the badge id under the same
                                    // argument key.
                                    putInt("ARG_BADGE_ID", badgeId)
                                }
                            }
                            dialog.show(parentFragmentManager, "season-badge-dialog")
                        },
                        onAchievementBadgeClick = { badgeId ->
                            val dialog = AchievementBadgeDetailDialogFragment().apply {
                                arguments = Bundle().apply {
                                    putInt("ARG_BADGE_ID", badgeId)
                                }
                            }
                            dialog.show(parentFragmentManager, "achievement-badge-dialog")
                        },
                        onMysteryBadgeClick = { badgeId ->
                            val dialog = MysteryBadgeDialogFragment().apply {
                                arguments = Bundle().apply {
                                    putInt("ARG_BADGE_ID", badgeId)
                                }
                            }
                            dialog.show(parentFragmentManager, "mystery-badge-dialog")
                        }
                    )

                    FragmentMyBadgegallerybinding.recyclerView.adapter = this.adapter
                    FragmentMyBadgegallerybinding.toolbar.setNavigationOnClickListener {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }

                    // Tying the observer to viewLifecycleOwner removes it when the view is
                    // destroyed. The early return covers a callback that arrives after binding was
                    // cleared.
                    viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
                        val currentBinding = binding ?: return@observe
                        // When true, the shimmer is shown and animating and the list is hidden.
                        // When false, the shimmer is stopped and hidden before the list is shown.
                        if (isLoading) {
                            currentBinding.shimmerContainer.visibility = View.VISIBLE
                            currentBinding.shimmerContainer.startShimmer()
                            currentBinding.recyclerView.visibility = View.GONE
                        } else {
                            currentBinding.shimmerContainer.stopShimmer()
                            currentBinding.shimmerContainer.visibility = View.GONE
                            currentBinding.recyclerView.visibility = View.VISIBLE
                        }
                    }

                    // Collection pauses while the view lifecycle is below STARTED and ends when
                    // the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        viewModel.categories.collect {
                            this@MyBadgeGalleryFragment.adapter?.apply {
                                // Each emission replaces the whole list, and notifyDataSetChanged
                                // rebinds every row.
                                items = it
                                notifyDataSetChanged()
                            }
                        }
                    }

                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        // Each error emitted while the view is started becomes its own dialog on
                        // the host activity.
                        viewModel.errorEvents.collect { error ->
                            error.showErrorDialog(hostActivity)
                        }
                    }

                    return FragmentMyBadgegallerybinding.root
                }
            }
        }
        // Reached only when one of the lookups returned null. The message gives the full resource
        // name of the id recorded in missingId.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment
        // instance itself may still be alive.
        binding = null
    }
}

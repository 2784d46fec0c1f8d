/*
 * Builds the ranking screen's view by hand, checking that each required child view exists, then
 * attaches a ConcatAdapter that shows a PlaceholderRankingAdapter's items ahead of the
 * RankingAdapter's items. The view model drives the screen through three channels. Loading state
 * and chart data come as LiveData observed against the view lifecycle. Errors come on a flow that
 * is collected only while the view is at least started. The binding is held only from onCreateView
 * to onDestroyView, and the adapter is detached before the binding is cleared.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView
import app.databinding.FragmentMyRankingBinding
import app.ranking.ui.PlaceholderRankingAdapter
import app.ranking.ui.RankingAdapter
import app.ranking.ui.RankingDiffCallback
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.CleanupDispatchFunction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog as showErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.MyRankingViewModel
import kotlinx.coroutines.launch

class MyRankingFragment : Fragment() {
    /**
     * Nullable because it holds views only while the view exists; the !! in onCreateView relies on
     * it having just been assigned.
     */
    var binding: FragmentMyRankingBinding? = null
    private val viewModel: MyRankingViewModel by viewModels()
    val rankingAdapter = RankingAdapter(RankingDiffCallback())
    /**
     * Both adapters are fields, so the same instances outlive each view and are reattached
     * whenever the view is recreated.
     */
    private val concatAdapter = ConcatAdapter(PlaceholderRankingAdapter(), rankingAdapter)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_my_ranking, container, false)

        // Returning Nothing lets each elvis branch below type-check as the non-null view type; the
        // message shows the resource name rather than the raw integer id.
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // Look up the layout's views; every one of them is required
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_user_avatar) ?: missingView(R.id.cl_user_avatar)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_user_ranking) ?: missingView(R.id.cl_user_ranking)
        ViewBindings.findChildViewById<ImageView>(view, R.id.fragment_my_ranking_extra_7604) ?: missingView(R.id.fragment_my_ranking_extra_7604)
        // The three lookups above only check that their views exist; from here on, each found view
        // is passed to the binding constructor in the order it is found.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            ?: missingView(R.id.recycler_view)
        val shimmerFrameLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.sfl_loading_layout)
            ?: missingView(R.id.sfl_loading_layout)
        val profileImageView = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.siv_user_avatar)
            ?: missingView(R.id.siv_user_avatar)
        val firstTextView = ViewBindings.findChildViewById<TextView>(view, R.id.fragment_my_ranking_first_text_view)
            ?: missingView(R.id.fragment_my_ranking_first_text_view)
        val secondTextView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_level_title)
            ?: missingView(R.id.tv_level_title)
        val thirdTextView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_user_rank_no)
            ?: missingView(R.id.tv_user_rank_no)
        val fourthTextView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_username)
            ?: missingView(R.id.tv_username)
        val firstView = ViewBindings.findChildViewById<View>(view, R.id.v_avatar_background)
            ?: missingView(R.id.v_avatar_background)
        val secondView = ViewBindings.findChildViewById<View>(view, R.id.v_background)
            ?: missingView(R.id.v_background)
        // The cast requires the layout's root to be a ConstraintLayout, and the arguments must
        // follow the constructor's parameter order.
        binding = FragmentMyRankingBinding(
            view as ConstraintLayout,
            recyclerView,
            shimmerFrameLayout,
            profileImageView,
            firstTextView,
            secondTextView,
            thirdTextView,
            fourthTextView,
            firstView,
            secondView
        )

        binding!!.recyclerView.adapter = concatAdapter

        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so no
        // updates arrive after the binding is cleared.
        CleanupDispatchFunction(this, 1).let { f -> viewModel.loadingView.observe(viewLifecycleOwner) { f(it) } }

        viewModel.chartsView.observe(viewLifecycleOwner, Observer(MyRankingBinder(this)))

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so error dialogs are not shown while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.exceptionFlowView.collect { exception ->
                    exception.showErrorDialog(this@MyRankingFragment.context)
                }
            }
        }

        return view
    }

    override fun onDestroyView() {
        // Detaching lets the recycler view drop the long-lived adapter, so the adapter does not
        // keep the destroyed view reachable.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()

        // Cleared only after the adapter step above, which still reads the binding.
        binding = null
    }
}

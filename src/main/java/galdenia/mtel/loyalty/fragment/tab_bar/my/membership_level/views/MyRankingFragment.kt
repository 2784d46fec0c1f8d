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
    var binding: FragmentMyRankingBinding? = null
    private val viewModel: MyRankingViewModel by viewModels()
    val rankingAdapter = RankingAdapter(RankingDiffCallback())
    /**
     * Placeholder rows always come before the ranking rows. The adapters live on the fragment, so
     * they outlive a destroyed view and are attached again to each new RecyclerView.
     */
    private val concatAdapter = ConcatAdapter(PlaceholderRankingAdapter(), rankingAdapter)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_my_ranking, container, false)

        // Returning Nothing lets each elvis lookup give a non-null view or throw with the resource
        // name.
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // Look up the layout's views; every one of them is required
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296861) ?: missingView(2131296861)
        // The results of these lookups are dropped, but they still make inflation fail if these
        // views are absent.
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296864) ?: missingView(2131296864)
        ViewBindings.findChildViewById<ImageView>(view, 2131297604) ?: missingView(2131297604)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131298299)
            ?: missingView(2131298299)
        val shimmerFrameLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, 2131298462)
            ?: missingView(2131298462)
        val profileImageView = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131298481)
            ?: missingView(2131298481)
        val firstTextView = ViewBindings.findChildViewById<TextView>(view, 2131298939)
            ?: missingView(2131298939)
        val secondTextView = ViewBindings.findChildViewById<TextView>(view, 2131299142)
            ?: missingView(2131299142)
        val thirdTextView = ViewBindings.findChildViewById<TextView>(view, 2131299567)
            ?: missingView(2131299567)
        val fourthTextView = ViewBindings.findChildViewById<TextView>(view, 2131299570)
            ?: missingView(2131299570)
        val firstView = ViewBindings.findChildViewById<View>(view, 2131299630)
            ?: missingView(2131299630)
        val secondView = ViewBindings.findChildViewById<View>(view, 2131299631)
            ?: missingView(2131299631)
        // The cast needs the inflated root to be a ConstraintLayout, or a ClassCastException is
        // thrown here.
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

        // The view's lifecycle owner removes this observer in onDestroyView, so a recreated view
        // never gets duplicate observers.
        CleanupDispatchFunction(this, 1).let { f -> viewModel.loadingView.observe(viewLifecycleOwner) { f(it) } }

        viewModel.chartsView.observe(viewLifecycleOwner, Observer(MyRankingBinder(this)))

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled when the
            // view stops and restarted on the next start, so error dialogs open only while the
            // screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.exceptionFlowView.collect { exception ->
                    exception.showErrorDialog(this@MyRankingFragment.context)
                }
            }
        }

        return view
    }

    override fun onDestroyView() {
        binding?.recyclerView?.adapter = null
        super.onDestroyView()

        // This drops the references to the destroyed views, so any later binding!! access throws.
        binding = null
    }
}

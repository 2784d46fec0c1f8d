/*
 * Shows a book as swipeable pages. It inflates the layout, requires each listed child view, and
 * wraps them in a binding. It then collects the view model's state flow while the view is started.
 * Loading shows only the indicator. Success hides the indicator, starts a Lottie animation, and
 * fills a ViewPager2 with the pages; when there is more than one page it also wires the arrows,
 * the seek bar and a page-change callback. Error shows a dialog and leaves the screen. Every
 * helper reads the shared binding field, which is null outside the view's lifetime.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.bookContent

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.wang.avi.AVLoadingIndicatorView
import app.databinding.BookContentBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog
import galdenia.mtel.loyalty.method.common.CommonUtils
import kotlinx.coroutines.flow.FlowCollector

class BookContentFragment : Fragment() {

    private val viewModel: BookContentViewModel by viewModels()
    /**
     * Assigned in onCreateView and cleared in onDestroyView; every access uses !!, so any use
     * outside that window throws.
     */
    var binding: BookContentBinding? = null

    /**
     * Held so onDestroyView can unregister it; assigned only when a book has more than one page.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Seek bar progress is a zero-based page index and the counter is one-based. With 5 pages the
     * max is 4, so progress 0 shows "1" and progress 4 shows "5".
     */
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            binding!!.tvCurrentPage.text = (progress + 1).toString()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        // Dragging only updates the counter text; the pager moves and the arrows refresh once the
        // thumb is released.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            seekBar?.let {
                binding!!.vpBookPages.currentItem = it.progress
                updateArrowVisibility(it.progress)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.book_content, container, false)

        // A missing required child view aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws through missingView with the resource name when the id is absent from
        // the inflated layout.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_custom_toolbar) ?: missingView(R.id.cl_custom_toolbar)
        val clPageControlPanel =
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_page_control_panel) ?: missingView(R.id.cl_page_control_panel)
        val clSeekbarContainer =
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_seekbar_container) ?: missingView(R.id.cl_seekbar_container)
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.sub_background_panel_skip) ?: missingView(R.id.sub_background_panel_skip)
        val ivLeftArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.book_content_iv_left_arrow) ?: missingView(R.id.book_content_iv_left_arrow)
        val ivRightArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.book_content_iv_right_arrow) ?: missingView(R.id.book_content_iv_right_arrow)
        val lavBookAnimationView =
            ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.book_content_lav_book_animation_view) ?: missingView(R.id.book_content_lav_book_animation_view)
        val loadingIndicator =
            ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, R.id.loading_indicator) ?: missingView(R.id.loading_indicator)
        val seekbar = ViewBindings.findChildViewById<AppCompatSeekBar>(view, R.id.sb_page_seekbar) ?: missingView(R.id.sb_page_seekbar)
        val tvTotalPage = ViewBindings.findChildViewById<TextView>(view, R.id.tv_progress_max) ?: missingView(R.id.tv_progress_max)
        val tvCurrentPage = ViewBindings.findChildViewById<TextView>(view, R.id.tv_progress_text) ?: missingView(R.id.tv_progress_text)
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_toolbar_title) ?: missingView(R.id.tv_toolbar_title)
        val vpBookPages = ViewBindings.findChildViewById<ViewPager2>(view, R.id.vp_book_pages) ?: missingView(R.id.vp_book_pages)

        // Arguments follow the binding constructor's parameter order. The cast throws if the
        // layout root is not a ConstraintLayout.
        binding = BookContentBinding(
            view as ConstraintLayout, clPageControlPanel, clSeekbarContainer,
            ivBack, ivLeftArrow, ivRightArrow, lavBookAnimationView, loadingIndicator, seekbar, tvTotalPage,
            tvCurrentPage, tvTitle, vpBookPages
        )

        // Light appearance means dark icons. Both bar colours are set here and reset to
        // transparent in onDestroyView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.let { activity ->
                // Dark system bar icons over the page background
                val insetsController = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
                insetsController.isAppearanceLightStatusBars = true
                insetsController.isAppearanceLightNavigationBars = true
                activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.color_000000)
                activity.window.navigationBarColor = ContextCompat.getColor(activity, R.color.color_000000)
            }
        }
        binding!!.tvTitle.text = viewModel.memoryName
        // A TextView must be selected for marquee ellipsizing to scroll the title.
        binding!!.tvTitle.setSelected(true)

        binding!!.ivBack.setOnClickListener { goBack() }

        // Use viewLifecycleOwner.lifecycleScope to observe the state
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect(PageStateCollector(this@BookContentFragment))
        }

        // Only the pager index changes here. ViewPager2 clamps out-of-range values to the adapter
        // bounds, so a tap on the first or last page does not overflow.
        binding!!.ivLeftArrow.setOnClickListener {
            binding!!.vpBookPages.currentItem =
                (binding!!.vpBookPages.currentItem - 1)
        }

        binding!!.ivRightArrow.setOnClickListener {
            binding!!.vpBookPages.currentItem =
                (binding!!.vpBookPages.currentItem + 1)
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The callback and seek bar listener are detached before the binding is nulled, so later
        // events cannot reach a null binding.
        pageChangeCallback?.let { binding!!.vpBookPages.unregisterOnPageChangeCallback(it) }
        binding!!.seekbar.setOnSeekBarChangeListener(null)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.let { activity ->
                activity.window.statusBarColor = Color.TRANSPARENT
                activity.window.navigationBarColor = Color.TRANSPARENT
            }
        }
        binding = null
    }

    /**
     * Uses the seek bar max as the last page index, so it is only meaningful after Success has set
     * max to totalPages - 1. With max 4: index 0 shows only the right arrow, 4 shows only the
     * left, and 2 shows both.
     */
    fun updateArrowVisibility(currentItem: Int) {
        if (currentItem == 0) {
            binding!!.ivLeftArrow.visibility = View.GONE
            binding!!.ivRightArrow.visibility = View.VISIBLE
        } else if (currentItem == binding!!.seekbar.max) {
            binding!!.ivLeftArrow.visibility = View.VISIBLE
            binding!!.ivRightArrow.visibility = View.GONE
        } else {
            binding!!.ivLeftArrow.visibility = View.VISIBLE
            binding!!.ivRightArrow.visibility = View.VISIBLE
        }
    }

    /**
     * Pops this fragment manager's back stack when it has entries; otherwise hands the back press
     * to the activity's dispatcher.
     */
    fun goBack() {
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Maps each emitted state onto the fragment's views through the fragment reference, so every
     * emission assumes the binding is non-null.
     */
    private class PageStateCollector(private val fragment: BookContentFragment) :
        FlowCollector<BookContentState> {
        override suspend fun emit(value: BookContentState) {
            when (value) {
                BookContentState.Loading -> setLoadingState(fragment, true)
                is BookContentState.Success -> {
                    setLoadingState(fragment, false)
                    val lottieView = fragment.binding!!.lavBookAnimationView

                    // A Lottie failure is contained here. The animation view is hidden and
                    // cancelled, and the pages below are still set up.
                    try {
                        lottieView.visibility = View.VISIBLE
                        CommonUtils.applyLottieRenderMode(lottieView.context, fragment.binding!!.lavBookAnimationView)
                        lottieView.addAnimatorListener(HideLottieListener(fragment))
                        lottieView.playAnimation()
                    } catch (e: Exception) {
                        lottieView.visibility = View.GONE
                        lottieView.cancelAnimation()
                        e.printStackTrace()
                    }

                    val pages = value.bookPages
                    val totalPages = pages.size
                    // With a single page both arrows are hidden; with two or more both start
                    // visible until the position is known.
                    fragment.binding!!.ivLeftArrow.visibility = if (totalPages > 1) View.VISIBLE else View.GONE
                    fragment.binding!!.ivRightArrow.visibility = if (totalPages > 1) View.VISIBLE else View.GONE

                    // The adapter and page callback are attached only while the fragment has a
                    // context.
                    if (fragment.context != null) {
                        val adapter = PageAdapter(
                            pages,
                            ToggleVisibilityAction(fragment)
                        )
                        fragment.binding!!.vpBookPages.setAdapter(adapter)

                        // A single page gets no page-change callback, so onDestroyView has nothing
                        // to unregister in that case.
                        if (pages.size > 1) {
                            fragment.pageChangeCallback = PageChangeListener(fragment)
                            fragment.binding!!.vpBookPages.registerOnPageChangeCallback(fragment.pageChangeCallback!!)
                        }
                    }

                    // For 5 pages the counter starts at "1", the total text is built from the
                    // format string with 5, and the seek bar max becomes 4. With one page the seek
                    // bar is hidden and its listener removed.
                    if (totalPages > 1) {
                        fragment.binding!!.clSeekbarContainer.visibility = View.VISIBLE
                        fragment.binding!!.tvCurrentPage.text = "1"
                        fragment.binding!!.tvTotalPage.text =
                            String.format(fragment.getString(R.string.memory_day_page_total), totalPages)
                        fragment.binding!!.seekbar.max = totalPages - 1
                        fragment.binding!!.seekbar.setOnSeekBarChangeListener(fragment.seekBarListener)
                    } else {
                        fragment.binding!!.clSeekbarContainer.visibility = View.GONE
                        fragment.binding!!.seekbar.setOnSeekBarChangeListener(null)
                    }
                }
                is BookContentState.Error -> {
                    ::handleErrorDialog.invoke(
                        value.exception,
                        fragment.context,
                        DismissDialogAction()
                    )

                    // The screen is left right after the dialog is shown, whether or not the
                    // dialog is dismissed first.
                    fragment.goBack()
                }
            }
        }
    }

    companion object {
        /**
         * Loading shows only the indicator and hides the animation, control panel and pager;
         * finishing loading reverses all four.
         */
        private fun setLoadingState(fragment: BookContentFragment, isLoading: Boolean) {
            fragment.binding!!.loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
            fragment.binding!!.lavBookAnimationView.visibility = if (isLoading) View.GONE else View.VISIBLE
            fragment.binding!!.clPageControlPanel.visibility = if (isLoading) View.GONE else View.VISIBLE

            fragment.binding!!.vpBookPages.visibility = if (isLoading) View.GONE else View.VISIBLE
        }
    }
}

/*
 * Runs the barcode collection screen: a horizontal gift list, a collapsible header and two tabbed
 * pages in a pager that cannot be swiped. Its state lives in a view model shared with the host
 * activity. LiveData observers and lifecycle-bound flow collectors turn that state into toasts,
 * popups, tab resets and header expansion. All wiring happens in onViewCreated, after onCreateView
 * has set the binding. The static updateTabSelection restyles a tab's custom view, and back
 * navigation finishes the whole activity.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.barcodedialog.MessageDialog
import app.databinding.FragmentNiqBarcodeBinding
import adapters.GiftImageAdapter
import adapters.NiqBarcodePagerAdapter
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showCheckToast
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.widgets.DispatchTouchConstraintLayout

/**
 * Screen fragment whose views are reached through binding, so binding must be set before any
 * listener, observer or popup touches it.
 */
class NIQBarcodeMainFragment : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws because the property is lateinit.
     */
    lateinit var binding: FragmentNiqBarcodeBinding
    /**
     * Scoped to the activity, so the same instance outlives this fragment's view and is shared
     * with the activity's other fragments.
     */
    val viewModel: NIQBarcodeViewModel by activityViewModels()
    /**
     * Kept so code outside the RecyclerView setup can reach the gift list adapter; it is null
     * until onViewCreated runs.
     */
    var adapter: GiftImageAdapter? = null
    var popupListener: LotteryAwardPopup? = null
    @JvmField var progressAnimator: MessageDialog? = null
    private var pendingTabIndex: Int? = null
    @JvmField var bannerAnimator: MessageDialog? = null
    // Last app bar offset seen by AppBarOffsetListener.
    @JvmField var pendingMessageRes: Int? = null

    /**
     * Shows the instructions popup docked at the bottom centre of the root view with no offset;
     * the popup's dialog property is set to a ResetTabsAction built on this fragment.
     */
    internal fun showBarcodePopup() {
        InstructionsPopup(requireContext()).apply {
            dialog = ResetTabsAction(this@NIQBarcodeMainFragment)
        }.showAtLocation(binding.root, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent, so the fragment container supplies the root's
        // layout parameters.
        val view = inflater.inflate(R.layout.fragment_niq_barcode, null, false)
        binding = FragmentNiqBarcodeBinding.bind(view)
        // Tied to the view lifecycle and enabled from the start, so while the view exists a back
        // press finishes the activity instead of popping the fragment back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            requireActivity().finish()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.giftRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = GiftImageAdapter(context).also {
                this@NIQBarcodeMainFragment.adapter = it
            }
        }

        val backBtn = binding.backButton
        // The cast throws if the button's parent does not give it margin layout params.
        val lpBack = backBtn.layoutParams as ViewGroup.MarginLayoutParams

        // Push the back button below the status bar
        lpBack.topMargin = lpBack.topMargin + CommonUtils.getStatusBarHeight(backBtn.context)

        // The params are assigned again so the view requests a new layout; changing the margin
        // field alone would not.
        backBtn.layoutParams = lpBack
        backBtn.setOnSafeClick {
            // Sends the tap through the dispatcher, so it reaches the callback registered in
            // onCreateView and finishes the activity.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Posted so it runs after layout, when the header's height is measured; read earlier it
        // would be 0.
        binding.headerLayout.post {
            // 获取 toolbar 的高度
            val toolbarHeight = binding.headerLayout.height

            // 设置 tabLayout 的顶部 margin 为 toolbar 高度 + 16dp
            (binding.tabLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // For example, a 200 px header at density 2.0 gives 200 + 32 = 232 px.
                topMargin =
                    toolbarHeight + (16 * binding.root.resources.displayMetrics.density).toInt()
            }?.let {
                binding.tabLayout.layoutParams =
                    it
            }
        }

        // 3. Logging
        SelectContentLogger.logSelectContent("barcode\u6536\u96c6\u6d3b\u52d5", "\u700f\u89bd")

        // 4. Tab & ViewPager Setup
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabSelection(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabSelection(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.viewPager.apply {
            // Swiping is off, so pages change only through tab taps or setCurrentItem.
            isUserInputEnabled = false
            adapter = NiqBarcodePagerAdapter(this@NIQBarcodeMainFragment)
            // Keeps pages within two of the current one alive, so switching tabs does not rebuild
            // them.
            offscreenPageLimit = 2
        }

        // Each tab gets the custom view that updateTabSelection searches for its text and
        // indicator, titled with the page it holds; the records tab's tap also expands the header.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position ->
            tab.setCustomView(R.layout.item_niq_barcode_tab)
            // Position 0 is titled as the pool; every other position gets the records title.
            tab.customView!!.findViewById<TextView>(R.id.tab_text).setText(if (position == 0) R.string.niq_tab_pool else R.string.niq_tab_records)
            if (position == 1) tab.customView!!.setOnClickListener(NiqBarcodeTabClickListener(this))
        }.attach()

        // 5. Show the pending lottery result once
        if (viewModel.pendingFlag) {
            // If the fragment has no context the toast is skipped, but the flags below are still
            // cleared.
            context?.let { ctx ->
                ctx.showCheckToast(
                    getString(R.string.lottery_get_success, viewModel.invoiceCode),
                    iconRes = R.drawable.ic_check_green,
                    endBtn =
                        getString(R.string.Confirm),
                    endBtnAction = SelectTabAction(binding, binding.viewPager),
                )
            }
            // Reset flags
            viewModel.pendingFlag = false
            // Cleared because the view model outlives this view, so a recreated view would
            // otherwise show the same result again.
            viewModel.invoiceCode = ""
        }


        // 6. UI Listeners
        binding.vCurrentGift.setOnSafeClick(NiqBarcodeMainPopupAction(this@NIQBarcodeMainFragment))
        binding.vSeeGameRule.setOnSafeClick {
            showGameRule()
        }

        // Fades the rule text in as the header collapses. For example, an offset of -30 over a 60
        // px rule view gives alpha 0.5. Only the lower bound is clamped at 0.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.tvRule.alpha = (-verticalOffset / binding.vSeeGameRule.height.toFloat()).coerceAtLeast(0f)
        })

        // 7. Touch Dispatch (Keyboard hiding): every touch down clears the focused view and
        // hides the keyboard; the touch still reaches its normal target.
        (binding.root as? DispatchTouchConstraintLayout)?.onDispatchTouchListener = { e ->
            // A touch outside the not-yet-explored list collapses its open swipe row.
            TouchOutsideHandler(this, 0).invoke(e)
            if (e.action == MotionEvent.ACTION_DOWN) {
                // Only runs on ACTION_DOWN while a view has focus; with no activity attached
                // nothing happens.
                activity?.currentFocus?.let { focused ->
                    focused.clearFocus()
                    CommonUtils.hideKeyboard(requireContext(), focused.windowToken)
                }
            }
        }

        // 8. Observe ViewModel state
        // Rule Visibility
        viewModel.gameRuleVisibleLive.observe(viewLifecycleOwner) { visible ->
            binding.vSeeGameRule.visibility = if (visible) View.VISIBLE else View.GONE
            if (visible) {
                // Launched in the view's scope, so destroying the view during the 500 ms delay
                // cancels the popup.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(500)
                    showBarcodePopup()
                }
            }
        }

        // Announcements open the banner / summary dialogs; the lottery award feeds the popup
        // and gift list.
        viewModel.announcementLive.observe(viewLifecycleOwner) { AnnouncementObserver(this, viewModel)(it) }
        // A new handler is built for each emitted award.
        viewModel.lotteryAwardLive.observe(viewLifecycleOwner) { FragmentResultHandler(this, 0)(it) }

        // Error Handling
        viewModel.lastErrorLive.observe(viewLifecycleOwner) { ScanErrorHandler(this, viewModel)(it) }

        // 9. Collect flows while the view is started
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is at least STARTED; they are cancelled on
            // stop and relaunched on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Chain complete
                launch {
                    viewModel.completeEventsFlow.collect {
                        // Expands the header with animation each time a completion event arrives.
                        binding.appBar.setExpanded(true, true)
                    }
                }

                // Tab Layout reset
                launch {
                    viewModel.refreshEventsFlow.collect {
                        binding.appBar.setExpanded(true)
                        // Selecting the tab restyles it through the listener, and setCurrentItem
                        // then moves the pager to the first page.
                        binding.tabLayout.getTabAt(0)?.select()
                        binding.viewPager.setCurrentItem(0)
                    }
                }

                launch {
                    viewModel.noBarcodeFlow.collect {
                        // Skipped when the fragment is detached and has no context.
                        context?.let { ctx ->
                            val msg = getString(R.string.niq_show_no_barcode)
                            ctx.showCheckToast(
                                msg,
                                iconRes = R.drawable.ic_check_green
                            )
                        }
                    }
                }

            }
        }
    }


    companion object {
        /**
         * Static so it can be called without a fragment instance, including from Java.
         */
        @JvmStatic
        fun updateTabSelection(
            tab: TabLayout.Tab?,
            selected: Boolean
        ) {
            // Returns without changes for a null tab or a tab without a custom view.
            val customView = tab?.customView ?: return
            val tabText = customView.findViewById<TextView>(R.id.tab_text)
            tabText?.let {
                val appContext = it.context
                // Selected tabs get the blue colour and bold text; unselected tabs get white,
                // normal text.
                val selectedColor = ContextCompat.getColor(
                    appContext,
                    if (selected) R.color.color_ff8AB7FF else R.color.white
                )
                it.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
                it.setTextColor(selectedColor)
            }
            val indicator = customView.findViewById<View>(R.id.tab_top_indicator)
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab does not change
            // size when selection changes.
            indicator?.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
    }

    fun showGameRule() {
        // Opens the rule dialog in the child fragment manager under the tag "rule".
        RuleBannerDialogFragment().show(childFragmentManager, "rule")
    }
}

/*
 * Runs the second guide step: a list of membership items the user can toggle, a live label for the
 * combined odds boost, and header buttons to go back or leave the guide. Selection state lives in
 * the nav-graph-scoped CarrierGuideViewModel. Payment selections are read from it, and membership
 * selections are written back to it on every adapter click. The binding is built by hand in
 * onViewCreated and cleared in onDestroyView, so code that uses it must run between those two
 * calls. When submitSignal emits, the collector saves all selected ids under the current phone
 * barcode and opens the result screen.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.widget.NestedScrollView
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import androidx.core.content.ContextCompat
import app.databinding.CarrierGuideStep2Binding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.CarrierGuideActivity
import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierGuideViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.applyInsetsToggle
import galdenia.mtel.loyalty.fragment.tab_bar.explore.bindLoading
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.carrier.guide.CarrierGuideItem
import kotlinx.coroutines.launch

class CarrierGuideStep2Fragment : CarrierGuideStep2FragmentBase(R.layout.carrier_guide_step2) {

    /**
     * Scoped to carrierGuideNavGraph, so every fragment in that graph gets the same instance while
     * the graph is on the back stack.
     */
    val viewModel: CarrierGuideViewModel by hiltNavGraphViewModels(R.id.carrierGuideNavGraph)

    /**
     * Non-null only between onViewCreated and onDestroyView; each binding!! below throws if it
     * runs outside that window.
     */
    private var binding: CarrierGuideStep2Binding? = null
    /**
     * Created in onViewCreated before anything else uses it.
     */
    private lateinit var membershipAdapter: CarrierGuideItemAdapter

    /**
     * 計算並更新「加總機率加成」文字
     */
    fun updateOddsBoost(membershipList: List<CarrierGuideItem>) {
        // Payment selections come from a snapshot of the view model, but membership selections
        // come from the isSelected flags of the list passed in, so the argument wins over the view
        // model's stored membership ids.
        val selectedPayments = viewModel.paymentSelectionsFlow.value

        // 取得已選取的付款項目
        val paymentList = viewModel.paymentItems.filter { it.id in selectedPayments }

        // 收集所有已選中的細分項目加成值
        val allBoosts = paymentList.map { it.oddsBoostPercent } + membershipList.filter { it.isSelected }.map { it.oddsBoostPercent }

        // 計算總加成
        val totalBoost = CarrierGuideViewModel.calculateCombinedBoost(allBoosts)

        // A total of zero or less shows the plain label with no number.
        if (totalBoost > 0f) {
            val baseText = getString(R.string.carrier_guide_addition_boost_prefix)
            // The number is formatted with the default locale and one decimal, so 12.345 becomes
            // "+ 12.3 %"; %% gives the literal percent sign.
            val fullText = baseText + String.format("+ %.1f %%", totalBoost)
            val spannableString = SpannableStringBuilder(fullText)
            val highlightColor = ContextCompat.getColor(requireContext(), R.color.color_CC0000)

            // The span starts where baseText ends, so only the appended number is colored.
            spannableString.setSpan(
                ForegroundColorSpan(highlightColor),
                baseText.length,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // This is also reached from the adapter callback, so it needs a live binding.
            binding!!.tvOddsBoost.text = spannableString
        } else {
            binding!!.tvOddsBoost.text = getString(R.string.carrier_guide_addition_boost)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not hold them after its view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 綁定版面元件，缺少任一必要元件時拋出例外
        var missingId = R.id.cl_header
        // missingId is updated before each lookup, so the exception names the first id not found.
        // Several lookups only check that a view exists and throw away the result.
        binding = run {
            val clHeader = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run null
            missingId = R.id.sub_background_panel_skip
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run null
            missingId = R.id.carrier_guide_step2_iv_background
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run null
            missingId = R.id.final_result_iv_close
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run null
            missingId = R.id.carrier_guide_step2_iv_deco_1
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run null
            missingId = R.id.carrier_guide_step2_iv_deco_2
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run null
            missingId = R.id.carrier_guide_step2_iv_deco_3
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run null
            missingId = R.id.ll_bubble_row
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run null
            missingId = R.id.ll_leaves
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run null
            missingId = R.id.nsv_content
            val nsvContent = ViewBindings.findChildViewById<NestedScrollView>(view, missingId) ?: return@run null
            missingId = R.id.rv_memberships
            val rvMembership = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run null
            missingId = R.id.carrier_guide_step2_tv_odds_boost
            val tvOddsBoost = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.tv_next
            val tvNext = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.tv_skip_hint
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.tv_subtitle
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.tv_title
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            // The root view is cast directly, which fails if the layout root is not a
            // ConstraintLayout.
            CarrierGuideStep2Binding(
                view as ConstraintLayout,
                clHeader,
                ivBack,
                ivClose,
                nsvContent,
                rvMembership,
                tvOddsBoost,
                tvNext
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        (activity as? CarrierGuideActivity)?.trackEvent("Step 2 會員-曝光")

        // 1. 初始化 RecyclerView
        membershipAdapter = CarrierGuideItemAdapter { clickedItems ->
            // 交給 ViewModel 切換選取狀態
            updateOddsBoost(clickedItems)
            // The label is updated first from the clicked list, then only the ids of selected
            // items are stored; for example, items 2 and 4 selected gives [2, 4].
            viewModel.membershipSelections.value = clickedItems.filter { it.isSelected }.map { it.id }
        }

        // Change animations are turned off so that toggling an item does not cross-fade its row.
        binding!!.rvMembership.apply {
            adapter = membershipAdapter
            addItemDecoration(CarrierGuideItemDecoration())
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        // 2. 初始化狀態
        val currentSelections = viewModel.membershipSelectionsFlow.value
        // Selection is rebuilt from the view model's stored ids, so returning to this step
        // restores the checks; for example, stored [3] with items 1, 2, 3 marks only item 3.
        val initialList = viewModel.membershipItems.map { item ->
            item.copy(isSelected = item.id in currentSelections)
        }
        membershipAdapter.submitList(initialList)

        // 初始加成計算
        updateOddsBoost(initialList)

        // 3. 設定螢幕安全間距
        val params = binding!!.clHeader.layoutParams as ViewGroup.MarginLayoutParams
        // The view is freshly created here, so the status bar height is added once to the layout's
        // own margin.
        params.topMargin += CommonUtils.getStatusBarHeight(requireContext())
        // Assigning the params back makes the header apply the changed margin.
        binding!!.clHeader.layoutParams = params

        binding!!.nsvContent.applyInsetsToggle(padding = true)

        // 4. 設定點擊行為
        binding!!.ivBack.setOnSafeClick {
            // Returns to the previous guide step and keeps the shared view model state.
            findNavController().popBackStack()
        }

        binding!!.ivClose.setOnSafeClick {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.leave_the_guide)
                .setPositiveButton(R.string.leave) { dialog, _ ->
                    val options = NavOptions.Builder().setPopUpTo(R.id.carrierGuideNavGraph, true).build()
                    findNavController().navigate(R.id.exploreMenuFragment, null, options)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.continued, null)
                .show()
        }

        // Submits the chosen answers; the submit (or, when it fails, the pending answer kept for
        // CarrierGuideSubmitWorker) raises the signal whose collector below saves and navigates.
        binding!!.tvNext.setOnSafeClick { GuideSubmitHandler(this@CarrierGuideStep2Fragment, 0)(it) }

        bindLoading(viewModel.hasSelection, null)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED; it is cancelled on stop and
            // started again on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.submitSignal.collect {
                        // The context is null once the fragment is detached; saving is then
                        // skipped, but navigation is still attempted.
                        val context = context

                        // Payment ids come first, then membership ids; payments [1, 2] and
                        // memberships [5] give [1, 2, 5].
                        val selectedGuideIds = viewModel.paymentSelectionsFlow.value + viewModel.membershipSelectionsFlow.value

                        if (context != null) {
                            // 將目前條碼對應的選項一併存入暫存
                            val currentMap = AppPrefs.getCarrierGuideSelectedIdsMap(context)
                            // Keyed by the current phone barcode, so a new submit replaces that
                            // barcode's earlier entry and leaves other barcodes' entries alone.
                            currentMap[AppPrefs.getPhoneBarcode(context)] = selectedGuideIds

                            // The whole map is stored as JSON under one key in the package-named
                            // preferences; edit without commit=true writes with apply,
                            // asynchronously.
                            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit {
                                putString("carrier_guide_temp_selected_ids", Gson().toJson(currentMap))
                            }
                        }

                        // Navigation runs after the preferences write has been queued, so the
                        // result screen can read the saved ids.
                        findNavController().navigate(R.id.action_guide_to_result)
                    }
                }
            }
        }
    }
}

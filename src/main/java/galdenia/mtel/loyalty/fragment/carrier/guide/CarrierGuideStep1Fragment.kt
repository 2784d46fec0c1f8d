/*
 * Shows the first carrier guide step, where the user picks payment items from a list. The picks
 * are kept as ids in a view model shared across the carrier guide navigation graph. When the view
 * is created, the list is built from the view model's items, with items whose ids were saved
 * earlier marked as selected, so returning to this step restores the choice. Each tap in the
 * adapter updates the Next button, the odds boost text and the saved ids together. Next navigates
 * to step two, and close finishes the activity.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.CarrierGuideStep1Binding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.CarrierGuideActivity
import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierGuideViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.applyInsetsToggle
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.carrier.guide.CarrierGuideItem

/**
 * 第一步：選擇付款方式
 */
class CarrierGuideStep1Fragment :
    CarrierGuideStep1FragmentBase(R.layout.carrier_guide_step1) {

    /**
     * Assigned in setupRecyclerView, which must run before submitPaymentItems uses it.
     */
    private lateinit var paymentAdapter: CarrierGuideItemAdapter
    /**
     * Nulled in onDestroyView so the destroyed view is not held; the non-null assertions in this
     * class assume a live view.
     */
    var binding: CarrierGuideStep1Binding? = null

    /**
     * Scoped to the navigation graph, so the selections outlive this fragment while the user moves
     * between steps of the same graph.
     */
    val viewModel: CarrierGuideViewModel by hiltNavGraphViewModels(R.id.carrierGuideNavGraph)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CarrierGuideStep1Binding.bind(view)

        (activity as? CarrierGuideActivity)?.trackEvent("Step 1 付款方式-曝光")

        // Order matters: submitPaymentItems calls paymentAdapter.submitList, which fails if the
        // adapter is not yet initialized.
        setupRecyclerView()
        submitPaymentItems()

        binding!!.apply {
            // Push the header below the status bar
            clHeader.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Adds to the margin set in the layout rather than replacing it.
                topMargin += CommonUtils.getStatusBarHeight(requireContext())
            }
            nsvContent.applyInsetsToggle(true)
            ivClose.setOnSafeClick { activity?.finish() }
            tvNext.setOnSafeClick { findNavController().navigate(R.id.carrierGuideStep2Fragment) }
        }
    }

    private fun setupRecyclerView() {
        paymentAdapter = CarrierGuideItemAdapter { items ->
            // The adapter hands over the whole list with the tapped item flipped; Next shows only
            // while something is selected.
            binding!!.tvNext.visibility = if (items.any { it.isSelected }) View.VISIBLE else View.GONE
            updateOddsBoostText(items)
            // Only the selected ids are stored, in list order.
            viewModel.paymentSelections.value = items.filter { it.isSelected }.map { it.id }
        }

        binding!!.rvPayment.apply {
            adapter = paymentAdapter
            addItemDecoration(CarrierGuideItemDecoration())
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    private fun submitPaymentItems() {
        // Mark the items whose ids were selected before
        val selectedIds = viewModel.paymentSelectionsFlow.value
        // copy leaves the view model's items unchanged; a saved id with no matching item is simply
        // ignored.
        val items = viewModel.paymentItems.map { it.copy(isSelected = selectedIds.contains(it.id)) }
        paymentAdapter.submitList(items)
        binding!!.tvNext.visibility =
            if (items.any { it.isSelected }) View.VISIBLE else View.GONE
        updateOddsBoostText(items)
    }

    /**
     * Formats the combined boost with one decimal, using the default locale, after the prefix
     * string. A total of 2.5, for example, gives "+ 2.5 %" after the prefix, with the value part
     * colored.
     */
    fun updateOddsBoostText(items: List<CarrierGuideItem>) {
        val selectedItems = items.filter { it.isSelected }
        val boostPercents = selectedItems.map { it.oddsBoostPercent }
        val totalBoost = CarrierGuideViewModel.calculateCombinedBoost(boostPercents)

        // A total of zero or less falls back to the default text instead of a boost value.
        if (totalBoost > 0) {
            val prefixString = getString(R.string.carrierGuide_step1_oddsBoostPrefix)
            val boostValueString = "+ %.1f %%".format(totalBoost)
            val fullString = "$prefixString$boostValueString"
            val spannable = SpannableStringBuilder(fullString)
            val color = ContextCompat.getColor(requireContext(), R.color.appGradientButton)
            // The span starts at the end of the prefix, so only the boost value takes the color.
            spannable.setSpan(ForegroundColorSpan(color), prefixString.length, fullString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.tvBoost.text = spannable
        } else {
            binding!!.tvBoost.text = getString(R.string.carrierGuide_step1_oddsBoostDefault)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

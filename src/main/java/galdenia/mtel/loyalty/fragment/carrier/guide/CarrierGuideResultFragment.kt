/*
 * Builds the result page of the carrier guide flow. When the view is created it binds views by ID
 * and, once per view model, restores the temporarily stored selection into the nav-graph view
 * model. It then turns the selected payment and membership IDs into result items. The combined
 * odds boost picks between a filled state (list, count badge, styled summary) and an empty state.
 * The close button navigates up, and the call-to-action opens the reward page for the stored or
 * default location slug.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.CarrierGuideResultBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.CarrierGuideActivity
import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierGuideViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.applyBottomInsetPadding
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.utils.ItemDiffConfig

class CarrierGuideResultFragment : CarrierGuideResultFragmentBase(
    R.layout.carrier_guide_result,
) {

    /**
     * Held only between onViewCreated and onDestroyView and cleared there so the fragment keeps no
     * destroyed views; onViewCreated works through its own non-null local copy.
     */
    private var binding: CarrierGuideResultBinding? = null
    /**
     * True only when the combined boost computed in onViewCreated is above zero.
     */
    private var hasResults: Boolean = false

    /**
     * Scoped to the carrier guide nav graph, so selections and the selectionRestored flag are
     * shared by fragments of that graph and outlive this view.
     */
    private val viewModelDelegate = hiltNavGraphViewModels<CarrierGuideViewModel>(R.id.carrierGuideNavGraph)
    private lateinit var resultAdapter: CarrierGuideTipAdapter

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fails fast with the resource name when the layout lacks an ID, instead of failing later
        // on a null view.
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val clHeader = findRequired<ConstraintLayout>(R.id.cl_header)
        // The layout must contain these views even though the binding does not keep them
        findRequired<ImageView>(R.id.iv_background)
        val ivClose = findRequired<ImageView>(R.id.iv_close)
        findRequired<ImageView>(R.id.iv_deco_1)
        findRequired<ImageView>(R.id.iv_deco_2)
        findRequired<ImageView>(R.id.iv_deco_3)
        findRequired<LinearLayout>(R.id.ll_result)
        findRequired<NestedScrollView>(R.id.nsv_result)
        val rvResultPayments = findRequired<RecyclerView>(R.id.rv_result_payments)
        val tvBadge = findRequired<TextView>(R.id.tv_badge)
        val tvResultCta = findRequired<TextView>(R.id.tv_result_cta)
        val tvResultSummary = findRequired<TextView>(R.id.tv_result_summary)
        val viewDivider = findRequired<View>(R.id.view_divider)

        // Arguments are positional and must follow the binding constructor's order; the cast
        // throws if the layout root stops being a ConstraintLayout.
        val binding = CarrierGuideResultBinding(
            viewDivider,
            ivClose,
            tvBadge,
            tvResultCta,
            tvResultSummary,
            view as ConstraintLayout,
            clHeader,
            rvResultPayments,
        )
        this.binding = binding

        (activity as? CarrierGuideActivity)?.trackEvent("\u66dd\u5149-\u7d50\u679c\u9801")

        val viewModel = viewModelDelegate.value
        val persistedIds = AppPrefs.getCarrierGuideTempSelectedIds(requireContext())
        // Restore the temporarily saved selection only once per view model
        if (!viewModel.selectionRestored) {
            viewModel.selectionRestored = true
            // An empty store leaves existing selections untouched; otherwise IDs keep the order of
            // the view model's item lists, and stored IDs with no matching item are dropped.
            if (persistedIds.isNotEmpty()) {
                viewModel.paymentSelections.value =
                    viewModel.paymentItems.map { it.id }.filter { persistedIds.contains(it) }
                viewModel.membershipSelections.value =
                    viewModel.membershipItems.map { it.id }.filter { persistedIds.contains(it) }
            }
        }

        resultAdapter = CarrierGuideTipAdapter(
            ItemDiffConfig(CarrierGuideFieldSelector()),
        )
        binding.rvResultPayments.apply {
            adapter = resultAdapter
            addItemDecoration(CarrierGuideItemDecoration())
        }

        binding.clHeader.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Adds the status bar height to the layout's own margin; each newly inflated view
            // starts from the XML margin, so the height is added once per view.
            topMargin = CommonUtils.getStatusBarHeight(requireContext()) + topMargin
        }
        binding.tvResultCta.applyBottomInsetPadding()

        binding.ivClose.setOnSafeClick {
            findNavController().navigateUp()
        }
        binding.tvResultCta.setOnSafeClick {
            (activity as? CarrierGuideActivity)?.trackEvent(
                getString(R.string.analytics_event_result_cta_click_payment_fmt, resultAdapter.currentList.size),
            )
            val context = requireContext()
            // An empty stored slug falls back to the default location string.
            val locationSlug = AppPrefs.getLocationSlug(context).takeIf { it.isNotEmpty() }
                ?: getString(R.string.reward_default_location)
            CarrierGuideAppNavigator.navigateToPaymentGuideReward(context, locationSlug)
        }

        // Payment selections come before membership selections; an ID with no matching item is
        // dropped by mapNotNull, and if both lists hold the same ID the payment item wins.
        val items = (viewModel.paymentSelectionsFlow.value + viewModel.membershipSelectionsFlow.value).mapNotNull { id ->
            (viewModel.paymentItems + viewModel.membershipItems).firstOrNull { it.id == id }?.let { item ->
                CarrierGuideResultItem(
                    id,
                    item.nameResId,
                    item.iconResId,
                    item.oddsBoostPercent,
                    item.invCount,
                    item.clickUrl,
                )
            }
        }
        val totalBoost = CarrierGuideViewModel.calculateCombinedBoost(items.map { it.oddsBoostPercent })
        val totalInvCount = items.sumOf { it.invCount }
        // The state follows the boost, not the item count, so selections whose boosts combine to
        // zero still show the empty state.
        hasResults = totalBoost > 0f

        binding.viewDivider.isVisible = hasResults
        binding.rvResultPayments.isVisible = hasResults

        if (hasResults) {
            resultAdapter.submitList(items)
            binding.tvBadge.text = getString(R.string.carrier_guide_result_badge_fmt, totalInvCount.toString())
            binding.tvBadge.setBackgroundResource(R.drawable.carrier_guide_result_badge_background)
            // For example, a boost of 12.345 gives "+12.3%"; formatting uses the default locale,
            // so the decimal separator can vary.
            val boostText = String.format("+%.1f%%", totalBoost)
            val template = getString(R.string.carrier_guide_result_summary)
            // Splits at the first %s only: "Odds %s higher" gives prefix "Odds " and suffix "
            // higher"; with no %s the whole template is the prefix and the boost is appended at
            // the end.
            val parts = template.split("%s", limit = 2)
            val prefix = parts.getOrElse(0) { "" }
            val suffix = parts.getOrElse(1) { "" }
            binding.tvResultSummary.text = SpannableStringBuilder(prefix).apply {
                val start = length
                append(boostText)
                val end = length
                // The true flag makes 24 a dip size, so only the boost text is enlarged, scaled by
                // density.
                setSpan(AbsoluteSizeSpan(24, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The colour span is skipped when the fragment has no context; the size span still
                // applies.
                context?.let { context ->
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(context, R.color.carrier_guide_result_text),
                        ),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
                append(suffix)
            }
            binding.tvResultCta.text = getString(R.string.carrier_guide_result_cta)
        } else {
            // The empty state leaves the list and divider hidden and the adapter without any
            // submitted items.
            binding.tvBadge.text = getString(R.string.carrier_guide_result_empty_badge)
            binding.tvBadge.setBackgroundResource(R.drawable.carrier_guide_result_badge_background_empty)
            binding.tvResultSummary.text = getString(R.string.carrier_guide_result_empty)
            binding.tvResultCta.text = getString(R.string.carrier_guide_result_empty_cta)
        }
    }

}

/*
 * Shows the invoice-winning tutorial as a bottom sheet with its own nested navigation graph. It
 * takes the invoice id, period and flags from its arguments, derives the winning month, remittance
 * month and year, and prize date from the period, and passes them to the graph's start page. The
 * view adds the NavHostFragment and then sets the graph, and BottomSheetShowListener and
 * DestinationChangeListener handle sizing and the back icon.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.DialogBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick

class InvoiceWinningTutorialDialog : BottomSheetDialogFragment() {

    /**
     * Lazy and cached, so it must first be read only after the NavHostFragment has been added in
     * onViewCreated; otherwise the cast fails on null.
     */
    internal val navController: NavController by lazy {
        (childFragmentManager.findFragmentById(R.id.fragment_invoice_winning_tutorial) as NavHostFragment)
            .navController
    }

    private val invId: Long by lazy {
        requireArguments().getLong("INV_ID", 0L)
    }

    private val invPeriod: String by lazy {
        requireArguments().getString("INV_PERIOD", "")
    }

    private val isCarrier: Boolean by lazy {
        requireArguments().getBoolean("IS_CARRIER", false)
    }

    private val isBigPrize: Boolean by lazy {
        requireArguments().getBoolean("IS_BIG_PRIZE", false)
    }

    // invPeriod is a three-digit year followed by a two-digit month; odd months are moved up to the next even one
    private fun roundedMonth(): Int {
        // Returns 0 for a non-numeric month, and callers check for a length of 5 first because
        // substring throws on shorter strings. For example, "11303" gives month 3, which becomes
        // 4.
        val rawMonth = invPeriod.substring(3, 5).toIntOrNull() ?: return 0
        return if (rawMonth % 2 == 0) rawMonth else rawMonth + 1
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener(BottomSheetShowListener(dialog, this))
        // This always-enabled empty callback consumes back presses, so the back key does nothing
        // while the dialog is shown.
        dialog.onBackPressedDispatcher.addCallback(this, true) { }

        return dialog
    }

    /**
     * This is set in onCreateView and cleared in onDestroyView, and the listeners access it with
     * !!.
     */
    var binding: DialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.dialog, container, false)
        binding = DialogBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val invId = invId
        val isCarrier = isCarrier
        val isBigPrize = isBigPrize
        // A value of 0 means the period is missing or malformed, and every derived string below is
        // then empty.
        val rawMonth = if (invPeriod.length == 5) roundedMonth() else 0
        // The winning month is the rounded month plus 1, wrapped into 1..12: 4 gives "05".
        val winningMonth = rawMonth.takeIf { it != 0 }?.let {
            "%02d".format((it + 1)
                .rem(12)
                .takeIf { result -> result != 0 }
                ?: 12)
        } ?: ""
        // The remittance month is the rounded month plus 2, wrapped: 10 gives 12 rem 12 = 0, which
        // becomes "12", and 12 gives 14 rem 12 = 2, which becomes "02".
        val remittanceMonth = rawMonth.takeIf { it != 0 }?.let {
            "%02d".format(
                (it + 2)
                    .rem(12)
                    .takeIf { result -> result != 0 }
                    ?: 12
            )
        } ?: ""

        // Years are offset by 1911 to get the Gregorian year
        val yearROC = if (invPeriod.length == 5) invPeriod.substring(0, 3).toIntOrNull() else null
        // The year rolls over only when the month plus 2 passes 12, which happens only for month
        // 12; yearROC 113 with month 12 gives 114 + 1911.
        val remittanceYear = if (yearROC != null && rawMonth != 0) {
            ((if ((rawMonth + 2) > 12) yearROC + 1 else yearROC) + 1911).toString()
        } else ""
        // The prize date is five months past the rounded month, formatted as "year / MM". Month 6
        // gives "11" in the same year, and month 8 gives 13, which becomes "01" in the following
        // year.
        val prizeDate = if (yearROC != null && rawMonth != 0) {
            val endMonth = "%02d".format(
                (rawMonth + 5).rem(12).takeIf { result -> result != 0 } ?: 12
            )
            val year = (if ((rawMonth + 5) > 12) yearROC + 1 else yearROC) + 1911
            "${year} / $endMonth"
        } else ""

        val tutorialArgs = InvoiceWinningTutorial1FragmentArgs(
            invId = invId,
            isCarrier = isCarrier,
            isBigPrize = isBigPrize,
            winningMonth = winningMonth,
            remittanceMonth = remittanceMonth,
            remittanceYear = remittanceYear,
            prizeDate = prizeDate
        )
        // These keys must match the start destination's argument names in
        // nav_invoice_winning_tutorial.
        val startArgs = Bundle().apply {
            putLong("invId", tutorialArgs.invId)
            putBoolean("isCarrier", tutorialArgs.isCarrier)
            putBoolean("isBigPrize", tutorialArgs.isBigPrize)
            putString("winningMonth", tutorialArgs.winningMonth)
            putString("remittanceMonth", tutorialArgs.remittanceMonth)
            putString("remittanceYear", tutorialArgs.remittanceYear)
            putString("prizeDate", tutorialArgs.prizeDate)
        }

        // The pages' host, the child NavHostFragment that navController reads, is added to the layout's container.
        if (childFragmentManager.findFragmentById(R.id.fragment_invoice_winning_tutorial) == null) {
            // commitNow makes the host findable at once, before navController's lazy lookup on the
            // next line.
            childFragmentManager.beginTransaction().add(R.id.fragment_invoice_winning_tutorial, NavHostFragment()).commitNow()
        }
        // The start arguments reach only the graph's start destination.
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.nav_invoice_winning_tutorial),
            startArgs
        )
        // NavController also calls a newly added listener for the current destination, so the icon
        // is correct for the first page.
        navController.addOnDestinationChangedListener(DestinationChangeListener(this))

        binding!!.dialogRightIcon.setOnSafeClick { dismiss() }

        // Pops one page within the nested graph.
        binding!!.dialogLeftIcon.setOnSafeClick { navController.navigateUp() }

        // On API 35 and above, window insets are applied to the root view. The base margin is
        // taken once from the layout, so the listener adds only the navigation-bar inset on top of
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val baseBottomMargin =
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            ViewCompat.setOnApplyWindowInsetsListener(
                view,
                BottomMarginInsetsListener(baseBottomMargin)
            )
        }
    }
}

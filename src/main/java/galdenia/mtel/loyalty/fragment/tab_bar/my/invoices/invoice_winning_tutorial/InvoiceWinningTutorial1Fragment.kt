/*
 * Shows the first step of a prize-claim tutorial for a winning invoice, choosing a carrier layout
 * or a paper layout from the navigation arguments. In the carrier layout, "no" goes straight to
 * step two, "not sure" opens a help screen, and "yes" asks the view model for carrier info. The
 * result of that request arrives later through carrierInfoFlow, whose collector picks the next
 * screen from the status code sent with the data. The paper layout instead fills in the title,
 * prize date and remittance text and lets the user toggle a FAQ section.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import androidx.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentInvoiceWinningTutorialBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailViewModel
import kotlinx.coroutines.launch

class InvoiceWinningTutorial1Fragment : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView, so the !! uses here depend on being
     * called inside that window.
     */
    var binding: FragmentInvoiceWinningTutorialBinding? = null

    val navArgs by navArgs<InvoiceWinningTutorial1FragmentArgs>()

    /**
     * Scoped to this fragment, so the carrier-info request and the flow collected below belong to
     * this screen instance.
     */
    val viewModel: InvoiceDetailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInvoiceWinningTutorialBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding frees the view hierarchy while the fragment itself may stay on the
        // back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {

            // Exactly one of the two tutorial layouts is visible, driven only by isCarrier.
            llCarrierTutorial.isVisible = navArgs.isCarrier
            llPaperTutorial.isVisible = !navArgs.isCarrier

            if (navArgs.isCarrier) {
                SelectContentLogger.logSelectContent("領獎教學", "查看載具領獎說明")

                clBindAccountOptionYes.setOnSafeClick {
                    val winningMonth = navArgs.winningMonth
                    val remittanceMonth = navArgs.remittanceMonth
                    // Nothing navigates here; the answer comes back through carrierInfoFlow, and
                    // its status code decides where to go.
                    viewModel.getWinningInvoiceCarrierInfo(2, navArgs.invId)
                }
                clBindAccountOptionNo.setOnSafeClick {
                    val winningMonth = navArgs.winningMonth
                    val remittanceMonth = navArgs.remittanceMonth
                    // Carrier data is passed as null on this path, unlike the status-2 path below,
                    // which forwards the fetched data.
                    val action = InvoiceWinningTutorial1FragmentDirections
                        .actionWinningTutorial1ToWinningTutorial2(
                            winningMonth, remittanceMonth, null
                        )
                    findNavController().navigate(action)
                }
                clNotSure.setOnSafeClick {
                    val action = InvoiceWinningTutorial1FragmentDirections.actionWinningTutorial1ToWinningReceiveHelpFragment()
                    findNavController().navigate(action)
                }

            } else {
                SelectContentLogger.logSelectContent("領獎教學", "查看紙本領獎說明")
                // isBigPrize picks between the two title strings; for example, false gives
                // winning_tutorial1_title_normal.
                titleText.text = if(navArgs.isBigPrize) getString(R.string.winning_tutorial1_title_big) else getString(R.string.winning_tutorial1_title_normal)
                prizeDateText.text = getString(R.string.winning_tutorial1_prize_date, navArgs.prizeDate)
                remittanceText.text = getString(R.string.winning_tutorial1_remittance_money, navArgs.remittanceMonth)
                // Each tap flips the FAQ section between shown and hidden.
                faqOrExpandView.setOnClickListener {
                    if(clFaq.isGone){
                        clFaq.isVisible = true
                    } else {
                        clFaq.isVisible = false
                    }
                }
            }

            with(viewModel) {
                // Tied to the view lifecycle, so collection is cancelled when the view is
                // destroyed; repeatOnLifecycle pauses it below STARTED and restarts it on every
                // start.
                viewLifecycleOwner.lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        carrierInfoFlow.collect { (data, statusCodeInt) ->
                            // 依狀態碼導向下一步
                            when(statusCodeInt) {
                                // Status 2 leads to step two with both months and the fetched
                                // carrier data.
                                2 -> {
                                    val action = InvoiceWinningTutorial1FragmentDirections
                                        .actionWinningTutorial1ToWinningTutorial2(
                                            navArgs.winningMonth, navArgs.remittanceMonth, data
                                        )
                                    findNavController().navigate(action)
                                }
                                // Status 1 leads to step three, which also takes isBigPrize and
                                // remittanceYear; any other status code causes no navigation.
                                1 -> {
                                    val action = InvoiceWinningTutorial1FragmentDirections
                                        .actionWinningTutorial1ToWinningTutorial3(
                                         navArgs.isBigPrize, navArgs.remittanceMonth, navArgs.remittanceYear, data
                                    )
                                    findNavController().navigate(action)
                                }
                            }
                        }
                    }
                }
            }
            // Loading-state changes are observed only while the view is alive and are handed to
            // TutorialLoadingDispatcher along with this fragment and 0.
            viewModel.loadingStateObservable.observe(viewLifecycleOwner, Observer(TutorialLoadingDispatcher(this@InvoiceWinningTutorial1Fragment, 0)))
        }
    }

}

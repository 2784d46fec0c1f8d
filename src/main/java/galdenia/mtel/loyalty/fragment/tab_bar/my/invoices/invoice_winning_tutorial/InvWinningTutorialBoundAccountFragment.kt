/*
 * Shows the prize-claim tutorial for a carrier with a bound account. It inflates the layout by
 * hand and checks each required child view before it builds the binding, then fills the texts from
 * navigation arguments. onCreateView must run before onViewCreated, because binding throws while
 * _binding is null. onDestroyView clears the binding again. If carrier info is missing or
 * incomplete, the link pops the back stack; otherwise it opens an external page in a browser.
 * Tapping the clue text shows or hides the clue section.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import databinding.FragmentInvWinningTutorialBoundAccountBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.explore.toHtmlSpanned

class InvWinningTutorialBoundAccountFragment : Fragment() {

    /**
     * Navigation arguments: carrierInfo may be null, and winningMonth and remittanceMonth are
     * passed into format strings.
     */
    private val args: InvWinningTutorialBoundAccountFragmentArgs by navArgs()

    /**
     * Set only between onCreateView and onDestroyView; null outside that window.
     */
    private var _binding: FragmentInvWinningTutorialBoundAccountBinding? = null

    /**
     * Non-null access to _binding, so reading it before onCreateView or after onDestroyView throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_inv_winning_tutorial_bound_account, container, false)
        // id always holds the view being looked up, so the exception at the end names the first
        // view that was missing.
        var id = R.id.ll_check_winning
        // ll_check_winning is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
            id = R.id.ll_clue_of_check_winning
            val llClueOfCheckWinning = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (llClueOfCheckWinning != null) {
                id = R.id.tv_remittance_text
                val tvRemittanceText = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvRemittanceText != null) {
                    id = R.id.iv_text_of_clue_to_check_winning
                    val ivTextOfClueToCheckWinning = ViewBindings.findChildViewById<TextView>(view, id)
                    if (ivTextOfClueToCheckWinning != null) {
                        id = R.id.tv_description
                        val tvDescription = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvDescription != null) {
                            id = R.id.tv_winning_text
                            val tvWinningText = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvWinningText != null) {
                                id = R.id.tv_hyperlink
                                val tvHyperlink = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvHyperlink != null) {
                                    // The root is cast to ScrollView, so the layout's root must be
                                    // one or the cast throws ClassCastException.
                                    _binding = FragmentInvWinningTutorialBoundAccountBinding(
                                        view as ScrollView,
                                        llClueOfCheckWinning,
                                        tvRemittanceText,
                                        ivTextOfClueToCheckWinning,
                                        tvDescription,
                                        tvWinningText,
                                        tvHyperlink
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed view hierarchy
        // alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing or incomplete carrier info replaces the description with an error text and turns
        // the link into a back action, so no partial card data is formatted.
        if (args.carrierInfo == null || !args.carrierInfo!!.hasCompleteInfo()) {
            binding.tvDescription.text = getString(R.string.inv_winning_tutorial_error_desc)
            binding.tvHyperlink.text = getString(R.string.inv_winning_tutorial_go_to_menu)
            binding.tvHyperlink.setOnSafeClick {
                findNavController().popBackStack()
            }
        } else {
            // The cell number and masked card fill the inner format string; the trailing newline
            // stays inside the text passed as the second argument of the outer format.
            val carrierName = args.carrierInfo?.cellNo
            val description = getString(
                R.string.inv_winning_tutorial_desc_of_host_description,
                carrierName,
                args.carrierInfo?.maskedCardEncrypt
            ) + "\n"
            binding.tvDescription.text = getString(
                R.string.inv_winning_tutorial_desc_of_get_value_per,
                args.carrierInfo?.cardNo, description
            )
            binding.tvHyperlink.setOnSafeClick {
                // The tap is logged with fixed category and item strings before the app hands off
                // to the browser.
                SelectContentLogger.logSelectContent("載具領獎教學", "到財政部查看匯款帳戶")
                context?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.einvoice.nat.gov.tw/portal/btc/mobile/btc505w/main")
                    )
                )
            }
        }
        // Runs in both branches, because the month texts do not depend on carrier info.
        binding.tvWinningText.text =
            getString(R.string.inv_winning_tutorial_desc_of_check_winning, args.winningMonth)
        // The remittance text is parsed as HTML, so markup in the string resource becomes styled
        // spans.
        binding.tvRemittanceText.text =
            getString(
                R.string.inv_winning_tutorial_desc_of_remittance_date,
                args.remittanceMonth
            ).toHtmlSpanned(null)

        binding.ivTextOfClueToCheckWinning.setOnClickListener {
            // Each tap flips the visibility; setting isVisible to false makes the view GONE, so
            // the hidden section takes no space.
            binding.llClueOfCheckWinning.isVisible = !binding.llClueOfCheckWinning.isVisible
        }
    }
}

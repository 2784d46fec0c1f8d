/*
 * Shows the prize-claim tutorial for a carrier without a bound account. It inflates the layout by
 * hand and checks each required child view, then fills the texts from navigation arguments. It
 * also sets up three collapsible sections, of which at most one is open. With complete carrier
 * info the link navigates to the not-sure tutorial; otherwise it pops the back stack. Tapping the
 * not-found text shows a dialog with the masked card and a mail contact. If there is no carrier
 * info or no context, it opens a help web page instead.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import databinding.FragmentInvWinningTutorialNotBindAccountBinding
import app.barcodedialog.MessageDialog
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.utils.PageLauncher
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

class InvWinningTutorialNotBindAccountFragment : Fragment() {

    /**
     * Also read by showCarrierInfoDialog; isBigPrize chooses the retrieval title.
     */
    internal val args: InvWinningTutorialNotBindAccountFragmentArgs by navArgs()

    /**
     * Set only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentInvWinningTutorialNotBindAccountBinding? = null

    /**
     * Throws NullPointerException if read while no view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_inv_winning_tutorial_not_bind_account, container, false)
        // Each lookup sets id first, so the thrown message names the view that was missing.
        var id = R.id.ll_get_lost
        // The ll_ lookups only confirm that the view is present; the binding keeps the containers
        // and text views found after them.
        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
            id = R.id.container_get_lost
            val containerGetLost = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (containerGetLost != null) {
                id = R.id.ll_e_invoice_winning_report
                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                    id = R.id.container_e_invoice_winning_report
                    val containerEInvoiceWinningReport = ViewBindings.findChildViewById<LinearLayout>(view, id)
                    if (containerEInvoiceWinningReport != null) {
                        id = R.id.ll_contact
                        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                            id = R.id.container_contact
                            val containerContact = ViewBindings.findChildViewById<LinearLayout>(view, id)
                            if (containerContact != null) {
                                id = R.id.tv_carrier_description
                                val tvCarrierDescription = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvCarrierDescription != null) {
                                    id = R.id.tv_check_winning_text
                                    val tvCheckWinningText = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvCheckWinningText != null) {
                                        id = R.id.tv_get_lost_title
                                        val tvGetLostTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvGetLostTitle != null) {
                                            id = R.id.tv_hyperlink
                                            val tvHyperlink = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvHyperlink != null) {
                                                id = R.id.tv_inv_not_found
                                                val tvInvNotFound = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (tvInvNotFound != null) {
                                                    id = R.id.tv_e_invoice_winning_report
                                                    val tvEInvoiceWinningReport =
                                                        ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (tvEInvoiceWinningReport != null) {
                                                        id = R.id.tv_whereto_retrieve_title
                                                        val tvWheretoRetrieveTitle =
                                                            ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (tvWheretoRetrieveTitle != null) {
                                                            id = R.id.tv_contact_title
                                                            val tvContactTitle =
                                                                ViewBindings.findChildViewById<TextView>(view, id)
                                                            if (tvContactTitle != null) {
                                                                // The root must be a ScrollView, or the cast throws
                                                                // ClassCastException.
                                                                _binding = FragmentInvWinningTutorialNotBindAccountBinding(
                                                                    view as ScrollView,
                                                                    containerGetLost,
                                                                    containerEInvoiceWinningReport,
                                                                    containerContact,
                                                                    tvCarrierDescription,
                                                                    tvCheckWinningText,
                                                                    tvGetLostTitle,
                                                                    tvHyperlink,
                                                                    tvInvNotFound,
                                                                    tvEInvoiceWinningReport,
                                                                    tvWheretoRetrieveTitle,
                                                                    tvContactTitle
                                                                )
                                                                return binding.root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not hold them after the view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The winning-month text is filled from remittanceMonth in every case, before the carrier
        // branch.
        binding.tvCheckWinningText.text =
            getString(R.string.inv_winning_tutorial_desc_of_winning_month, args.remittanceMonth)
        // Missing or incomplete carrier info shows an error text and makes the link go back
        // instead of forward.
        if (args.carrierInfo == null || !args.carrierInfo!!.hasCompleteInfo()) {
            binding.tvCarrierDescription.text = getString(R.string.inv_winning_tutorial_error_desc)
            binding.tvHyperlink.text = getString(R.string.inv_winning_tutorial_go_to_menu)
            binding.tvHyperlink.setOnSafeClick {
                findNavController().popBackStack()
            }
        } else {
            // Same host-description format as on the bound-account screen: cell number first, then
            // masked card.
            val description = getString(
                R.string.inv_winning_tutorial_desc_of_host_description,
                args.carrierInfo?.cellNo,
                args.carrierInfo?.maskedCardEncrypt
            )
            val descriptionNote = getString(R.string.inv_winning_tutorial_desc_of_get_value_per_2)
            // The single argument is the card number, a newline, the cell and masked-card text, a
            // blank line, then the note.
            binding.tvCarrierDescription.text = getString(
                R.string.inv_winning_tutorial_desc_of_carrier_info,
                "${args.carrierInfo?.cardNo}\n$description\n\n$descriptionNote"
            )
            // With valid carrier info the link leads on to the not-sure tutorial instead of going
            // back.
            binding.tvHyperlink.setOnSafeClick {
                val directions = InvWinningTutorialNotBindAccountFragmentDirections
                    .actionTutorialNotBindingFragmentToTutorialNotSureFragment()
                findNavController().navigate(directions)
            }
        }

        // A big prize swaps the section title for a different string; otherwise it is the
        // where-to-retrieve title.
        binding.tvWheretoRetrieveTitle.text =
            if (args.isBigPrize) getString(R.string.inv_winning_tutorial_could_get_big_prize)
            else getString(R.string.inv_winning_tutorial_where_to_retrieve_invoices)
        // Opens the carrier dialog, or the help page when no dialog can be shown.
        binding.tvInvNotFound.setOnSafeClick {
            showCarrierInfoDialog()
        }

        // Pairs each header with the container it toggles; every listener captures the whole list,
        // so one tap can close the other sections.
        val textViewsWithHeaders = listOf(
            binding.tvGetLostTitle to binding.containerGetLost,
            binding.tvEInvoiceWinningReport to binding.containerEInvoiceWinningReport,
            binding.tvContactTitle to binding.containerContact
        )
        textViewsWithHeaders.forEach { (header, content) ->
            header.setOnClickListener {
                // Collapse every section, then expand the tapped one if it was collapsed
                val expand = content.visibility != View.VISIBLE
                textViewsWithHeaders.forEach { (_, sectionContent) ->
                    sectionContent.visibility = View.GONE
                }
                // Example: with Contact open, a tap on Contact gives expand false, so all sections
                // stay hidden; a tap on the get-lost header instead hides Contact and shows
                // get-lost.
                content.visibility = if (expand) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Builds a confirm dialog with a help title and text; its OK button only dismisses it.
     */
    fun showInfoDialog() {
        val helpDialog = ConfirmDialog(requireContext()).apply {
            setTitle(getString(R.string.inv_winning_tutorial_get_splitting_info))
            setContent(getString(R.string.inv_winning_tutorial_home_version_version_help_desc))
            setOkButton(getString(R.string.inv_winning_tutorial_help_dialog_ok)) {
                dismiss()
            }
        }
        helpDialog.show()
    }

    /**
     * Shows the carrier dialog and returns when both carrierInfo and a context exist; in every
     * other case it falls through to the help web page.
     */
    fun showCarrierInfoDialog() {
        args.carrierInfo?.let { carrierInfo ->
            val context = context
            // context is null once the fragment is detached, and then no dialog is built.
            val dialog = if (context != null) {
                val maskedCardEncrypt = getString(
                    R.string.inv_winning_tutorial_desc_of_host_description,
                    carrierInfo.cellNo,
                    carrierInfo.maskedCardEncrypt
                )
                // The description embeds the cell and masked-card text built just above.
                MessageDialog(context).apply {
                    setTitle(getString(R.string.inv_winning_tutorial_get_splitting_info_2))
                    setDescription(getString(R.string.inv_winning_tutorial_homeversion_dialog_title, maskedCardEncrypt))
                    setSecondaryButton(getString(R.string.inv_winning_tutorial_track_winning)) {
                    }
                    setPrimaryButton(getString(R.string.inv_winning_tutorial_contact_us)) {
                        // The tap is logged with fixed category and item strings before the mail
                        // intent is sent.
                        SelectContentLogger.logSelectContent("載具領獎教學", "聯絡客服")
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:support@mail.example"))
                        // startActivity throws ActivityNotFoundException when no app can handle
                        // the intent; catching it makes the tap do nothing.
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No app on the device handles mail links.
                        }
                    }
                    show()
                }
            } else {
                null
            }
            // dialog is non-null only after show() ran, so the web page opens only when no dialog
            // appeared.
            if (dialog != null) {
                return
            }
        }

        // Reached when carrierInfo is null or no context was available.
        PageLauncher.openWebView(
            context,
            getString(R.string.btn_omission_url_title_edit_carrier),
            "https://helpdesk.example/support/solutions/articles/154000211526",
        )
    }
}

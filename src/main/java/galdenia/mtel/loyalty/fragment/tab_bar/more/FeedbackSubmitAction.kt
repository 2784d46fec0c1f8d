/*
 * Checks the feedback form on submit and sends it through the fragment's view model only when
 * every check passes. The checks run in a fixed order: feedback type, title, email presence, email
 * format, then the invoice number if its field is visible. The first failure shows a message
 * dialog, and no later check runs.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.util.Patterns
import android.view.View
import app.databinding.FeedbackBinding
import galdenia.mtel.loyalty.R

class FeedbackSubmitAction(
    private val fragment: FeedbackFragment,
    private val binding: FeedbackBinding
) : (View) -> Unit {
    override fun invoke(it: View) {


        val selFeedback = fragment.selectedFeedback

        if (selFeedback == null) {
            val error = fragment.getString(R.string.feedback_type_empty)
            fragment.showMessageDialog(error)
        }

        if (selFeedback != null) {
            // Check if title is empty
            val title = fragment.binding!!.title.text.toString()

            if (title.isEmpty()) {
                val error = fragment.getString(R.string.feedback_title_empty)
                fragment.showMessageDialog(error)
            }

            if (title.isNotEmpty()) {
                // Check if email is empty
                val email = fragment.binding!!.email.text.toString().trim()

                if (email.isEmpty()) {
                    val error = fragment.getString(R.string.feedback_email_empty)
                    fragment.showMessageDialog(error)
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    val error = fragment.getString(R.string.feedback_email_invalid)
                    fragment.showMessageDialog(error)
                } else {
                    // Check if invoice number is empty (if visible)
                    val invoiceLayoutVisible =
                        fragment.binding!!.invoiceNumberLayout.visibility == View.VISIBLE

                    // A hidden invoice field skips this check, so non-invoice types never fail
                    // here whatever the field holds.
                    if (invoiceLayoutVisible && fragment.binding!!.invoiceNumber.text.toString().isEmpty()) {
                        val error = fragment.getString(R.string.feedback_invoice_number_empty)
                        fragment.showMessageDialog(error)
                    } else {
                        // The message joins the invoice number and the title with a newline. For
                        // example, invoice "AB123" and title "Late" give "AB123\nLate", and an
                        // empty invoice field gives "\nLate". A null type or name is sent as an
                        // empty string.
                        fragment.viewModel.sendFeedback(
                            fragment.selectedFeedback?.type ?: "",
                            "${binding.invoiceNumber.text.toString()}\n${binding.title.text.toString()}",
                            email,
                            fragment.selectedFeedback?.name ?: ""
                        )
                    }
                }
            }
        }
    }
}

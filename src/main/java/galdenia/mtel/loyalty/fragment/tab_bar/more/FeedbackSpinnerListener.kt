/*
 * Handles a pick in the feedback-type spinner. It stores the adapter item as the fragment's
 * selected feedback and shows the invoice number field only for the "invoice" type. The barcode
 * row stays hidden in every case.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.view.View
import android.widget.AdapterView
import app.databinding.FeedbackBinding

class FeedbackSpinnerListener(
    private val fragment: FeedbackFragment,
    private val binding: FeedbackBinding
): AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        val pos = fragment.adapter?.getItem(position)


        // A null adapter or a null item leaves the earlier selection and field visibility
        // unchanged.
        val pos2 = fragment.adapter?.getItem(position)
        if (pos2 != null) {
            val selected = pos2
            fragment.selectedFeedback = selected

            if (selected.type == "invoice") {
                binding.invoiceNumberLayout.visibility = View.VISIBLE
                binding. llNiqBarcodeFeedback.visibility = View.GONE
                // orEmpty turns a missing page or null content into an empty field.
                binding.invoiceNumber.setText(FeedbackFragment.findFeedbackPage(fragment)?.content.orEmpty())
            } else {
                binding.invoiceNumberLayout.visibility = View.GONE
                binding.llNiqBarcodeFeedback.visibility = View.GONE
            }
        }
    }

    /**
     * Losing the selection clears nothing, so selectedFeedback keeps its last value.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}

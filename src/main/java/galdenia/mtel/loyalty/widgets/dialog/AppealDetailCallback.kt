/*
 * Fills the correct-product-info dialog with the appeal comparison result when a detail arrives,
 * and ignores a null detail. It copies the record id onto the fragment and writes the reason and
 * both barcodes into the binding's text views. It then starts AppealComparisonDetailLoader in the
 * view's lifecycle scope, turns part of the appeal hint into a yellow underlined link, and clears
 * the detail held by the view model.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setClickableSpan
import galdenia.mtel.loyalty.model.more.AppealComparisonDetail
import kotlinx.coroutines.launch

class AppealDetailCallback(val fragment: CorrectProductInfoDialogFragment, val viewModel: NIQBarcodeViewModel) : (AppealComparisonDetail?) -> Unit {
    override fun invoke(response: AppealComparisonDetail?) {
        response?.let {
            fragment.memberUploadRecordId = it.memberUploadRecordId
            // The non-null assertion throws if the fragment's binding is already null, so this
            // must run only while the dialog view exists.
            val binding = fragment.binding!!
            // 補充說明
            binding.tvErrorMsg.text = fragment.getString(R.string.additional_description, it.reason)
            // 參考品牌與編號
            binding.tvCorrectAnswer.text =
                fragment.getString(R.string.barcode_comparison_reference, it.referenceBarcode)
            // 您提供的商品編號
            binding.tvUserAnswer.text =
                fragment.getString(R.string.barcode_comparison_submitted, it.submittedBarcode)
            // Launched in the view lifecycle scope, so the loading coroutine is cancelled when the
            // fragment's view is destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch { AppealComparisonDetailLoader(fragment, binding, it).load(this) }
            val textView  = binding.tvAppealTitle
            val ss = SpannableString(fragment.getString(R.string.appeal_comparison_hint))
            val claimText = fragment.getString(R.string.claim_appeal)
            val color = ContextCompat.getColor(textView.context, R.color.text_yellow)
            ss.setClickableSpan(claimText, color, underline = true, onClick = AppealLinkClickHandler(textView, fragment))
            textView.text = ss
            // Without LinkMovementMethod the clickable span is drawn, but taps on it do nothing.
            textView.movementMethod = LinkMovementMethod.getInstance()
            // Resetting to null marks the detail as consumed; a later null value is skipped by the
            // let guard above.
            viewModel.appealComparisonDetail.value = null
        }
    }
}

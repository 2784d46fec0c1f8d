/*
 * Shows a bottom sheet where the user picks reasons for a barcode appeal from three fixed
 * checkboxes plus an "other" checkbox with a free-text field. Every checkbox toggle and every edit
 * of the other text rechecks the reasons and enables the submit button only when they are valid.
 * The submit click goes to AppealSubmitClickListener. The sheet closes itself when the view
 * model's appeal-loading LiveData changes after the sheet was created.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import app.barcodedialog.BaseBottomSheetFragment
import app.databinding.AppealReasonBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick

class BarcodeAppealReasonBottomSheet : BaseBottomSheetFragment<AppealReasonBinding>() {
    val viewModel by activityViewModels<NIQBarcodeViewModel>()

    // The upload record the appeal is for, read from the arguments on first use.
    val lazyDelegate: Lazy<Any?> = lazy { NIQBarcodeSwitchAction(this, 0).invoke() }

    // CheckBox of others not in getCheckBoxes
    fun getCheckBoxes(): List<CheckBox> {
        // The `!!` throws if this runs while no view binding exists, so call it only between view
        // creation and destruction.
        val viewBinding = binding!! as AppealReasonBinding
        return listOf(
            viewBinding.cbOne,
            viewBinding.cbTwo,
            viewBinding.cbThree
        )
    }

    /**
     * For example, with only cbTwo checked the result is true, but with only cbOther checked and
     * blank text the result is false.
     */
    fun isReasonValid(): Boolean {
        val viewBinding = binding!! as AppealReasonBinding
        val anyChecked = getCheckBoxes().any { it.isChecked } || viewBinding.cbOther.isChecked
        // a checked "other" reason also needs some text
        val otherFilled = !viewBinding.cbOther.isChecked || !viewBinding.etOtherReason.text.isNullOrBlank()
        return anyChecked && otherFilled
    }

    fun updateSubmitButton() {
        val viewBinding = binding!! as AppealReasonBinding
        viewBinding.btnSubmit.isEnabled = isReasonValid()
    }

    fun updateOtherInputState() {
        val viewBinding = binding!! as AppealReasonBinding
        val cbOtherChecked = viewBinding.cbOther.isChecked
        viewBinding.inputFrameOther.isActivated = cbOtherChecked
        viewBinding.clOtherInputContainer.visibility = if (cbOtherChecked) View.VISIBLE else View.GONE
        // The counter shows the current text length, which the filter in onViewCreated caps at
        // 100.
        viewBinding.tvNumber.text = getString(
            R.string.niq_barcode_appeal_reason_word_limits,
            viewBinding.etOtherReason.text?.length ?: 0
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding!! as AppealReasonBinding
        // The length filter caps both typed and pasted text at 100 characters.
        viewBinding.etOtherReason.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
        viewBinding.etOtherReason.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        viewBinding.etOtherReason.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Returning true consumes the Done action, and other actions fall through to
                // default handling.
                textView.clearFocus()
                true
            } else false
        }
        // cbOther is left out here because it also has to toggle the input frame and its counter,
        // which the listener below does.
        for (checkBox in getCheckBoxes()) {
            checkBox.setOnCheckedChangeListener { _, _ ->
                updateSubmitButton()
            }
        }
        viewBinding.cbOther.setOnCheckedChangeListener { _, _ ->
            updateOtherInputState()
            updateSubmitButton()
        }
        viewBinding.etOtherReason.doOnTextChanged { text, _, _, _ ->
            if (viewBinding.cbOther.isChecked) {
                viewBinding.tvNumber.text = getString(
                    R.string.niq_barcode_appeal_reason_word_limits,
                    text?.length ?: 0
                )
                updateSubmitButton()
            }
        }
        viewBinding.ivClose.setOnSafeClick {
            dismiss()
        }
        viewBinding.btnSubmit.setOnSafeClick(AppealSubmitClickListener(this))
        // This sheet's own appeal closes it: the value an earlier appeal left, handed over at once, is skipped.
        var held = viewModel.createAppealLoadingLive.value != null
        viewModel.createAppealLoadingLive.observe(viewLifecycleOwner) {
            if (held) held = false else dismiss()
        }
        // This initial sync sets the input frame and submit button before any user interaction.
        updateOtherInputState()
        updateSubmitButton()
    }
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = AppealReasonBinding.inflate(inflater, container, false)

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Checkbox and text state are restored after onViewCreated, so the frame, counter and
        // button are recomputed here to match the restored values.
        updateOtherInputState()
        updateSubmitButton()
    }
}

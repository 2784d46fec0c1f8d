/*
 * Checkbox listener for the barcode login screen's password field: when checked it shows plain
 * text, and when unchecked it masks the text again.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import app.databinding.CarrierApplyLoginBarcodeBinding

class PasswordVisibilityToggleE(
    val binding: CarrierApplyLoginBarcodeBinding
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        binding.passwordInput.apply {
            setTransformationMethod(if (isChecked) null else PasswordTransformationMethod.getInstance())
            // The cursor is placed after the last character each time the mode changes.
            setSelection(textLength)
        }
    }
}

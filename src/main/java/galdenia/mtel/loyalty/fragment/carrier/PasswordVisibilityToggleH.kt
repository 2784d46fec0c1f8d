/*
 * Checkbox listener for the register screen's confirm password field: when checked it shows plain
 * text, and when unchecked it masks the text.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import app.databinding.CarrierApplyRegisterBinding

class PasswordVisibilityToggleH(
    val binding: CarrierApplyRegisterBinding
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        binding.confirmPasswordInput.apply {
            setTransformationMethod(if (isChecked) null else PasswordTransformationMethod.getInstance())
            // The cursor is placed after the last character each time the mode changes.
            setSelection(textLength)
        }
    }
}

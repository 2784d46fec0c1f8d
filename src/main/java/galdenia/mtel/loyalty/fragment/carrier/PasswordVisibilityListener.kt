/*
 * Toggles whether the password field on the in-process carrier screen shows its text, based on the
 * checked state.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import app.databinding.CarrierApplyInProcessBinding

class PasswordVisibilityListener(
    private val binding: CarrierApplyInProcessBinding
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // A null transformation shows plain text, while unchecked masks the input.
        binding.passwordInput.transformationMethod = if (isChecked) null else PasswordTransformationMethod.getInstance()
    }
}

/*
 * Checkbox listener that shows the last step screen's verification code in plain text when checked
 * and masks it when unchecked. Unlike the password toggles, it leaves the cursor where it is.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import app.databinding.CarrierApplyLastStepBinding

class PasswordVisibilityToggleI(val binding: CarrierApplyLastStepBinding) : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        binding.verifyCodeInput.transformationMethod =
            if (isChecked) null else PasswordTransformationMethod.getInstance()
    }
}

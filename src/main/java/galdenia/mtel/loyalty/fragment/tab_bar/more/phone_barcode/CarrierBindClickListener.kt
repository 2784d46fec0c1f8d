/*
 * Handles the tap that binds a carrier card from the add-card form. It checks three text fields,
 * then starts a bind coroutine on the fragment's view model, choosing the offline or online call
 * by the stored offline-mode flag. Emptiness is checked on fragment.binding, while the submitted
 * text is read from the binding passed to the constructor.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.databinding.FragmentAddCardBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.api.AppPrefs
import kotlinx.coroutines.launch

class CarrierBindClickListener(
    private val binding: FragmentAddCardBinding,
    private val fragment: AddNewCardFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val ctx = fragment.context
        val fragmentBinding = fragment.binding
        val cardNoText = fragmentBinding.editCardNo.getText()
        // Fields are checked in the order card number, verify code, name, so only the first empty
        // one gets a toast. Text made only of spaces has a length above zero and passes.
        if (cardNoText == null || cardNoText.length == 0) {
            Toast.makeText(ctx, fragment.getString(R.string.carrier_card_no_hint), Toast.LENGTH_SHORT).show()
            return
        }
        val verifyCodeText = fragmentBinding.editVerifyCode.getText()
        if (verifyCodeText == null || verifyCodeText.length == 0) {
            Toast.makeText(ctx, fragment.getString(R.string.carrier_card_verify_code_hint), Toast.LENGTH_SHORT).show()
            return
        }
        val nameText = fragmentBinding.editCarrierName.getText()
        if (nameText == null || nameText.length == 0) {
            Toast.makeText(ctx, fragment.getString(R.string.carrier_card_name_hint), Toast.LENGTH_SHORT).show()
            return
        }
        val cardType = fragment.carrierType
        val cardNo = binding.editCardNo.getText().toString()
        val verifyCode = binding.editVerifyCode.getText().toString()
        val cardName = binding.editCarrierName.getText().toString()
        if (AppPrefs.isOfflineMode(ctx)) {
            val vm = fragment.viewModel
            // The launch returns at once, and errors thrown by the bind go to the view model's
            // exceptionHandler, not to this listener.
            vm.viewModelScope.launch(vm.exceptionHandler) {
                vm.offlineBindCarrier(ctx, cardType, cardNo, verifyCode, cardName)
            }
        } else {
            val vm = fragment.viewModel
            vm.viewModelScope.launch(vm.exceptionHandler) {
                vm.bindCarrierWithoutCode(cardType, cardNo, verifyCode, cardName)
            }
        }
    }
}

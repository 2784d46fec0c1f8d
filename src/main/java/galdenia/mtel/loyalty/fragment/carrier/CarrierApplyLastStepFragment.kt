/*
 * Shows the last step of the carrier application: it fills in the phone number, email and masked
 * verify code saved in AppPrefs, and hands button clicks and view-model updates to separate
 * listener and handler classes, which call back into showError, updateOtpButton and navigateNext.
 * A countdown toward the stored "CarrierOtpTime" is created on every resume and dropped on every
 * pause. When the view is destroyed, the view-model's carrier-code, resend-code, API-error and
 * exception values are cleared, so observers attached by a later view start without the old
 * results.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.databinding.CarrierApplyLastStepBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierApplyViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.CarrierApiErrorException
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import java.util.Date

class CarrierApplyLastStepFragment : Fragment() {

    /**
     * Created by viewModels(), so it belongs to this fragment and outlives view recreation, which
     * is why onDestroyView resets its values by hand.
     */
    val viewModel: CarrierApplyViewModel by viewModels()

    lateinit var binding: CarrierApplyLastStepBinding

    private var countdownTimer: CarrierLastStepCountdownTimer? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.carrier_apply_last_step, container, false)
        binding = CarrierApplyLastStepBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        viewModel.mutableGeneralCarrierCode.value = null
        viewModel.mutableResendGeneralCarrierCode.value = null
        viewModel.clearApiError()

        viewModel.mutableException.value = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Remaining time until the stored OTP time is reached
        val otpTime = AppPrefs.getPrefs(requireContext()).getLong("CarrierOtpTime", 0)
        val currentTime = Date().time
        // Milliseconds left. A stored time 60000 ms after now gives 60000. A missing key reads as
        // 0, and any past time gives a negative value.
        val diffTime = otpTime - currentTime
        // Cancelling any earlier timer first leaves a single timer driving the screen after
        // repeated resumes.
        countdownTimer?.cancel()
        countdownTimer = CarrierLastStepCountdownTimer(this, diffTime).apply { start() }
    }

    override fun onPause() {
        // Pairs with onResume, which builds a fresh timer from the stored time instead of
        // continuing this one.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // CarrierApplyActivity.
        val activity = activity as CarrierApplyActivity
        activity.setToolbarVisible(true)
        activity.setTitleText(getString(R.string.carrier_apply_progress_title))

        binding.apply {
            phoneText.text = AppPrefs.getCarrierTempPhoneNumber(requireContext())
            emailText.text = AppPrefs.getCarrierTempMemberEmail(requireContext())
            verifyCodeText.apply {
                text = AppPrefs.getCarrierTempVerifyCode(context)
                // The code starts masked, and the checkbox listener built from the same binding
                // switches its visibility.
                transformationMethod = PasswordTransformationMethod.getInstance()
            }
            checkBox.setOnCheckedChangeListener(PasswordVisibilityToggleI(binding))

            nextButton.setOnClickListener(CarrierNextStepClickListener(this@CarrierApplyLastStepFragment))
            otpButton.setOnClickListener(LastStepSubmitClickListener(this@CarrierApplyLastStepFragment, binding))
            tvGoOtpInputLink.setOnClickListener(LastStepNextClickListener(this@CarrierApplyLastStepFragment))
        }

        viewModel.apply {
            generalCarrierCode.observe(viewLifecycleOwner, Observer(CarrierCodeResultHandler(this@CarrierApplyLastStepFragment, viewModel)))
            apiError.observe(viewLifecycleOwner, Observer(LastStepOrAddCardCallback(this@CarrierApplyLastStepFragment, 0)))
            loading.observe(viewLifecycleOwner, Observer(CarrierStepCallback(this@CarrierApplyLastStepFragment, 0)))
            exception.observe(viewLifecycleOwner, Observer(LastStepExceptionHandler(this@CarrierApplyLastStepFragment, viewModel)))
        }
    }

    /**
     * A MOFBusyErrorException shows a fixed resource message. Any other subtype shows its own
     * message text.
     */
    fun showError(exception: CarrierApiErrorException) {

        TwoButtonDialog(context).apply {
            setMessage(when (exception) {
                is CarrierApiErrorException.MOFBusyErrorException -> getString(R.string.mof_busy_msg)
                else -> exception.message
            })

            // The only button is OK in the negative slot. Its action receives the exception, the
            // fragment and the dialog, so it can react per error type and dismiss the dialog.
            setNegativeButton(getString(android.R.string.ok), LastStepErrorAction(exception, this@CarrierApplyLastStepFragment, this@apply))

            show()
        }

    }

    /**
     * Disabling the button reveals the go-to-OTP-input link. For example, (true, text) greys out
     * the button and shows the link, and false hides the link again.
     */
    fun updateOtpButton(disabled: Boolean, text: String) {
        binding.otpButton.apply {
            this.text = text
            isEnabled = !disabled
        }
        binding.tvGoOtpInputLink.visibility = if (disabled) View.VISIBLE else View.GONE
    }

    fun navigateNext() {
        // The flag passed on is true when AppPrefs reports that this is not the first entry into
        // carrier registration.
        findNavController()?.navigate(R.id.action_carrierApplyLastStepFragment_to_addCardFragment, bundleOf("is_carrier_register_last_step" to !AppPrefs.isFirstEnterCarrierRegister(context)))
    }

}

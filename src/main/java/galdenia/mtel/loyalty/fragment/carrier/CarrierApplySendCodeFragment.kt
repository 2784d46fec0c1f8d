/*
 * Runs the OTP step of carrier registration. It builds its view binding by hand and loads the
 * phone number and verify code saved earlier in AppPrefs. It then wires the code input, the
 * buttons and the view-model LiveData to handler objects, each of which is given this fragment.
 * sendOtp chooses an offline or a networked view-model call from the offline flag read when the
 * view is created. The resend countdown is driven by an expiry time stored under CarrierOtpTime,
 * so it is cancelled in onPause and rebuilt from that stored time in onResume.
 * completeCarrierSetup moves the temporary values into the stored barcode, refreshes widgets and
 * leaves for another activity.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.databinding.CarrierApplySendCodeBinding
import com.wang.avi.AVLoadingIndicatorView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierApplyViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.expiryTimeMillis
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.widgets.barcode_widgets.PhoneBarcodeStatusWidget
import galdenia.mtel.loyalty.widgets.barcode_widgets.PhoneBarcodeWidget
import java.util.Date

class CarrierApplySendCodeFragment : Fragment() {
    lateinit var binding: CarrierApplySendCodeBinding
    val viewModel by viewModels<CarrierApplyViewModel>()

    /**
     * Only one countdown reference is held. It is null while paused and replaced each time
     * startCountdown runs.
     */
    var otpTimer: CountDownTimer? = null

    /**
     * Read once in onViewCreated and used by sendOtp to choose which view-model call to make.
     */
    var offlineFlag = false

    /**
     * Both values are loaded from AppPrefs in onViewCreated and passed with every sendOtp call.
     * phoneNumber is also saved as the barcode phone in completeCarrierSetup.
     */
    var carrierVerifyCode = ""
    var phoneNumber = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.carrier_apply_send_code, null, false)
        // id always holds the ID of the lookup in progress, so when a lookup returns null and
        // return@run leaves the block, the exception below names that exact view. For example, if
        // tv_otp_timer is absent, id equals R.id.tv_otp_timer when the throw runs.
        var id = R.id.carrier_apply_send_code_send_code_button
        run {
            val sendCodeButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.carrier_apply_send_code_code_input
            val codeInput = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = R.id.layout_otp_timer
            val layoutOtpTimer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.layout_resend_otp
            val layoutResendOtp = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.progress_indicator
            val loadingView = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, id) ?: return@run
            // Views the layout requires but the binding does not keep
            id = R.id.tv_label
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_lost_verify_code
            val navButton = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_otp_timer
            val otpTimerText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_otp_timer_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_resend_otp_link
            val dismissButton = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_resend_otp_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_user_phone_num
            val phoneNumberText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            // The cast assumes the layout root is a ConstraintLayout. binding is assigned only
            // when every lookup above has found its view.
            val root = view as ConstraintLayout
            binding = CarrierApplySendCodeBinding(
                root,
                sendCodeButton,
                codeInput,
                layoutOtpTimer,
                layoutResendOtp,
                loadingView,
                navButton,
                otpTimerText,
                dismissButton,
                phoneNumberText
            )
            return root
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // The view model is scoped to the fragment and outlives the view, and LiveData hands its
        // last value to each new observer. Clearing these values first keeps a recreated view from
        // replaying an old result or error.
        viewModel.mutableResendGeneralCarrierCode.value = null
        viewModel.mutableRegisterOtpInfo.value = null
        viewModel.mutableGeneralCarrierCode.value = null
        viewModel.clearApiError()
        viewModel.mutableException.value = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The timer is cancelled and dropped so no tick reaches a paused view; onResume builds a
        // fresh timer from the stored expiry.
        otpTimer?.cancel()
        otpTimer = null
    }

    override fun onResume() {
        super.onResume()
        startCountdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs before onResume, so these fields are set before the first
        // startCountdown.
        offlineFlag = AppPrefs.isOfflineMode(context)

        val verifyCode = AppPrefs.getCarrierTempVerifyCode(requireContext())
        val carrierPhoneNumber = AppPrefs.getCarrierTempPhoneNumber(requireContext())
        carrierVerifyCode = verifyCode
        phoneNumber = carrierPhoneNumber

        (activity as CarrierApplyActivity).apply {
            setToolbarVisible(true)
            setTitleText(this@CarrierApplySendCodeFragment.getString(R.string.carrier_apply_send_code_title))
        }

        binding.codeInput.apply {
            inputType = InputType.TYPE_CLASS_NUMBER

            addTextChangedListener(SendCodeTextWatcher(this@CarrierApplySendCodeFragment))
        }

        binding.phoneNumberText.text = phoneNumber

        binding.sendCodeButton.setOnClickListener(SendCodeClickListener(this@CarrierApplySendCodeFragment, binding))
        binding.navButton.setOnClickListener(NavOrDismissClickListener(this@CarrierApplySendCodeFragment, 0))
        binding.dismissButton.setOnClickListener(SendCodeOrDismissClickListener(this@CarrierApplySendCodeFragment, 0))

        // The observers are bound to viewLifecycleOwner, so they detach with the view and are
        // attached again when the view is recreated.
        viewModel.apply {
            generalCarrierCode.observe(viewLifecycleOwner, Observer(CarrierUiCallback(this@CarrierApplySendCodeFragment, 0)))
            registerOtpInfo.observe(viewLifecycleOwner, Observer(CarrierOtpResultCallback(this@CarrierApplySendCodeFragment, 0)))
            resendGeneralCarrierCode.observe(viewLifecycleOwner, Observer { CarrierApplyResultHandler3(this@CarrierApplySendCodeFragment, this).invoke(it) })
            resendRegisterOtpInfo.observe(viewLifecycleOwner, Observer(ActionCallback(this@CarrierApplySendCodeFragment, 0)))
            apiError.observe(viewLifecycleOwner, Observer(CarrierEventHandler(this@CarrierApplySendCodeFragment, 0)))

            loading.observe(viewLifecycleOwner, Observer(LoadingStateHandler(this@CarrierApplySendCodeFragment, 0)))
            exception.observe(viewLifecycleOwner, Observer { SendCodeErrorHandler(this@CarrierApplySendCodeFragment, this).invoke(it) })
        }
    }

    fun sendOtp(code: String = "", resend: Boolean = false) {
        // Returns without sending a request when the fragment is detached. With the defaults, an
        // empty code is sent as a first send rather than a resend.
        val context1 = context ?: return

        // Both calls take the same values, but resend is the first argument in the offline call
        // and the last in the online call.
        if (offlineFlag) viewModel.offlineRegisterCarrierWithOtp(
            resend,
            phoneNumber,
            AppPrefs.getCarrierTempMemberEmail(context1),
            carrierVerifyCode,
            code
        )
        else
            viewModel.fetchRegisterCarrierWithOtp(
                context1,
                phoneNumber,
                AppPrefs.getCarrierTempMemberEmail(context1),
                carrierVerifyCode,
                code,
                resend
            )
    }

    fun clearInput() {
        with(binding.codeInput) {
            setText("")
            requestFocus()
            if (isFocusable) {
                // Only a focusable input gets the deferred task, which runs 200 ms later on the
                // view's message queue.
                postDelayed(CarrierDeferredRunnable(0, this@CarrierApplySendCodeFragment, this), 200)
            }
        }
    }

    fun resetCountdown() {
        // The current time in milliseconds is passed as text to expiryTimeMillis, and the result
        // is saved. startCountdown and later onResume calls then measure from this new expiry.
        val currentTime = Date().time.toString().expiryTimeMillis()
        AppPrefs.setCarrierOtpTime(requireContext(), currentTime)
        // The old timer is cancelled first because startCountdown replaces the reference without
        // cancelling it.
        otpTimer?.cancel()
        startCountdown()
    }

    fun updateResendVisibility(visible: Boolean) {
        with (binding) {
            // Passing true shows the countdown and hides the resend layout, and false does the
            // reverse, so the two layouts are never visible together.
            layoutResendOtp.visibility = if (visible) View.GONE else View.VISIBLE
            layoutOtpTimer.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun goToMain() {
        val bundle = Bundle().apply {
            // MainActivity is started with event 1 and page A01, and the host activity is finished
            // so that going back does not return here.
            putInt("event", 1)
            putString("page", "A01")
        }

        startActivity(Intent(context, MainActivity::class.java).putExtras(bundle))
        activity?.finish()
    }

    fun completeCarrierSetup(url: String) {
        // The temporary registration values are cleared before the phone number and url become the
        // stored barcode, so a later pass cannot reuse them.
        AppPrefs.setCarrierTempPhoneNumber(requireContext(), "")
        AppPrefs.setCarrierTempMemberEmail(context, "")
        AppPrefs.setCarrierTempVerifyCode(requireContext(), "")

        AppPrefs.setBarcodePhoneNumber(context, phoneNumber)
        AppPrefs.setPhoneBarcode(requireContext(), url)

        // Widgets are refreshed only while a context is available.
        context?.let {
            PhoneBarcodeWidget.updateAllWidgets(it)
            PhoneBarcodeStatusWidget.WidgetHelper.updateAllWidgets(it)
        }

        // When isFirstEnterCarrierRegister is false, an AnyActivity opens with the carrier FAQ
        // title and type 52; otherwise goToMain runs. The host activity finishes in both cases.
        if (!AppPrefs.isFirstEnterCarrierRegister(context)) {
            startActivity(
                Intent(activity, AnyActivity::class.java).apply {
                    putExtras(
                        bundleOf(
                            "title" to getString(R.string.title_carrier_faq),
                            "type" to 52
                        )
                    )
                }
            )
            activity?.finish()
        } else
            goToMain()
    }

    fun startCountdown() {
        // Time left until the stored OTP expiry
        var expiryTime = (AppPrefs.getPrefs(requireContext())).getLong("CarrierOtpTime", 0)
        // For example, a stored expiry at now plus 90000 ms leaves 90000 ms for the timer, while
        // an expiry already past gives a negative value.
        expiryTime -= Date().time
        // The started timer is kept so that onPause and resetCountdown can cancel it.
        otpTimer = SendCodeCountdownTimer(this@CarrierApplySendCodeFragment, expiryTime).start()
    }
}

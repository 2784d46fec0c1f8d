/*
 * Shows the in-process step of a carrier application: the phone number, a masked verify code that
 * a checkbox can reveal, and a resend control gated by a countdown. Phone number and code come
 * from AppPrefs temporary values, or from navigation arguments when those are empty, and are
 * reused in the arguments sent back to the register screen. Observers on the fragment's view model
 * drive navigation: a carrier code or an exception pops back, an API error reopens phone
 * registration, and each loading change restarts the countdown. onDestroyView clears those values
 * and cancels the timer.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.CarrierApplyInProcessBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierApplyViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs
import java.util.Date

class CarrierApplyInProcessFragment : Fragment() {

    val viewModel: CarrierApplyViewModel by viewModels()

    lateinit var binding: CarrierApplyInProcessBinding
    @JvmField
    val animationFileName = "notification_setting_intro_android.json"
    @JvmField
    var permissionAsked = false
    var phoneNumber: String = ""
    var verifyCode: String = ""
    /**
     * Only one countdown exists at a time; startResendTimer cancels any previous one before
     * replacing it.
     */
    private var resendTimer: CountDownTimer? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = CarrierApplyInProcessBinding.bind(
                layoutInflater.inflate(
                        R.layout.carrier_apply_in_process,
                        null,
                        false
                )
        )
        // The callback is bound to the view lifecycle, so it is removed with the view. Back opens
        // MainActivity and finishes the current activity instead of popping this screen.
        requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        activity?.let {
                            it.startActivity(Intent(context, MainActivity::class.java))
                            it.finish()
                        }
                    }
                }
        )
        return binding.root
    }

    override fun onDestroyView() {
        // LiveData hands its last value to new observers, so these values are cleared to keep a
        // recreated view from navigating again on stale results.
        viewModel.mutableGeneralCarrierCode.value = null
        viewModel.clearApiError()
        viewModel.mutableException.value = null
        resendTimer?.cancel()
        resendTimer = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Restarted on every resume so the remaining wait is recomputed from the stored deadline
        // after the app was in the background.
        startResendTimer()
        binding.btnOpenBroadcast.visibility = if (hasNotificationPermission()) {
            VISIBLE
        } else {
            GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored temporary values take precedence; ifEmpty falls back to the argument, and then to
        // an empty string if arguments are null.
        phoneNumber = AppPrefs.getCarrierTempPhoneNumber(requireContext()).ifEmpty {
            arguments?.getString("carrierRegisterPhoneNum", "") ?: ""
        }
        verifyCode = AppPrefs.getCarrierTempVerifyCode(requireContext()).ifEmpty {
            arguments?.getString("carrierRegisterVerifyCode", "") ?: ""
        }

        val activity = activity as CarrierApplyActivity
        activity.setToolbarVisible(true)
        activity.setTitleText(getString(R.string.carrier_apply_in_process_title))
        binding.textPhone.text = phoneNumber
        binding.run {
            layoutVerifyCode.visibility = VISIBLE
            textVerifyCode.transformationMethod = PasswordTransformationMethod.getInstance()
            textVerifyCode.text = verifyCode
            checkBox.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    textVerifyCode.transformationMethod = HideReturnsTransformationMethod
                            .getInstance()
                } else {
                    textVerifyCode.transformationMethod = PasswordTransformationMethod
                            .getInstance()
                }
            }

            btnResend.setOnClickListener {
                // Blocks repeated taps. The view is made non-clickable before the view model call
                // so a quick double tap triggers only one resendApiError call.
                if (!it.isClickable) return@setOnClickListener
                it.isClickable = false
                viewModel.resendApiError()
            }
            textSubmit.setOnClickListener { navigateToPhoneRegister(true) }
            btnOpenBroadcast.visibility = if (hasNotificationPermission()) {
                VISIBLE
            } else {
                GONE
            }
            btnOpenBroadcast.setOnClickListener {
                // Below Android 13 no runtime permission exists, and after one request the result
                // is left to the notification settings screen.
                if (permissionAsked ||
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (activity is CarrierApplyActivity) {
                        (activity as CarrierApplyActivity)
                                .setResendOtpFlag(true)
                        findNavController().navigate(R.id.action_to_notification_setting_from_inside_apply)
                    }
                } else {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    permissionAsked = true
                }
            }
            viewModel.run {
                generalCarrierCode.observe(
                        viewLifecycleOwner,
                        {
                            if (it != null) {
                                // Passing false skips saving the temporary phone number and code;
                                // the callback only pops this screen.
                                prepareCarrierPreparedPage(addDataToStorage = false) {
                                    findNavController().popBackStack()
                                }
                            }
                        })
                apiError.observe(
                        viewLifecycleOwner,
                        {
                            if (it != null) {
                                // Returns to registration without opening the keyboard, unlike the
                                // submit button, which passes true.
                                navigateToPhoneRegister(false)
                            }
                        })
                loading.observe(
                        viewLifecycleOwner,
                        {
                            loadingView.visibility = if (it) {
                                VISIBLE
                            } else {
                                GONE
                            }
                            // When loading ends, the resend layout is hidden first.
                            // startResendTimer then shows it again through onFinish, either at
                            // once or after the wait.
                            if (!it) {
                                layoutResendCode.visibility = GONE
                            }
                            startResendTimer()
                        })
                exception.observe(
                        viewLifecycleOwner,
                        {
                            if (it != null) {
                                findNavController().popBackStack()
                            }
                        })
            }
        }
    }

    @JvmField
    val permissionLauncher =
            registerForActivityResult(
                    ActivityResultContracts.RequestPermission()
            ) {
                // Once permission is granted, the prompt button has no further use and is hidden.
                if (it) {
                    binding.btnOpenBroadcast.visibility = GONE
                }
            }

    private fun updateResendVisibility(show: Boolean) {
        // show = true means the wait is over: the resend code layout appears and the countdown
        // text is hidden.
        binding.layoutResendTimer.visibility = if (show) GONE else VISIBLE
        binding.layoutResendCode.visibility = if (show) VISIBLE else GONE
    }

    fun startResendTimer() {
        // The stored value is a deadline in epoch milliseconds. For example, a deadline 90000 ms
        // from now gives a 90000 ms timer whose first tick shows about 01:29. A missing key (0) or
        // a past deadline gives zero or a negative duration, so CountDownTimer calls onFinish
        // immediately and resend becomes available.
        val otpWaitingTime: Long = AppPrefs.getPrefs(requireContext())
                .getLong("CarrierOtpTime", 0) - Date().time
        resendTimer?.cancel()
        resendTimer = object : CountDownTimer(otpWaitingTime, 1000) {
            override fun onFinish() {
                updateResendVisibility(true)
            }

            override fun onTick(millisUntilFinished: Long) {
                updateResendVisibility(false)
                val resendTimeWaiting =
                        DateUtils.formatElapsedTime(millisUntilFinished / 1000).toString()
                binding.textResendTimer.text = resendTimeWaiting
            }
        }.start()
    }

    /**
     * Runs once the carrier code is ready. With addDataToStorage the phone number and verify code
     * are kept as the apply form's temporary values first; then onPrepared continues the flow.
     */
    private fun prepareCarrierPreparedPage(addDataToStorage: Boolean, onPrepared: () -> Unit) {
        if (addDataToStorage) {
            AppPrefs.setCarrierTempPhoneNumber(requireContext(), phoneNumber)
            AppPrefs.setCarrierTempVerifyCode(requireContext(), verifyCode)
        }
        onPrepared()
    }

    fun navigateToPhoneRegister(openKeyboard: Boolean) {
        // Only the phone number and keyboard flag are passed on; the verify code stays out of the
        // arguments.
        findNavController().navigate(
                R.id.action_to_register_carrier_from_carrier_apply_in_process,
                bundleOf(
                        "carrierRegisterPhoneNum" to phoneNumber,
                        "need_open_keyboard" to openKeyboard
                ),
                null
        )
    }

    // True when the notification permission still has to be granted.
    fun hasNotificationPermission(): Boolean {
        run {
            // Without an attached context, the check falls through and reports false.
            val context = context ?: return@run
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED) {
                return true
            }
        }
        return false
    }
}

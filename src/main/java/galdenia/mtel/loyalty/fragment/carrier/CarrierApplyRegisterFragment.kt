/*
 * Collects a phone number, email and verification code for carrier registration. It prefills the
 * fields from fragment arguments or temporary AppPrefs values, and it enables submit only while
 * the fields meet the rule in onTextUpdate. Submit clicks, view-model results, terms, API errors,
 * loading state and exceptions go to small listener and observer objects that are given this
 * fragment and the shared CarrierApplyViewModel. The public methods apiErrorResult, navigateNext,
 * navigateToMain and saveInputs are members those objects can reach. Both navigation paths persist
 * the inputs first, and onDestroyView resets the view model's values.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.CarrierApplyRegisterBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierApplyViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.CarrierApiErrorException
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import listener.TextUpdateListener
import timber.log.Timber

class CarrierApplyRegisterFragment : Fragment(), TextUpdateListener {

    /**
     * Assigned in onCreateView and never cleared, so any use before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CarrierApplyRegisterBinding

    /**
     * Scoped to this fragment, so it survives view destruction while the fragment is kept on the
     * back stack; that is why onDestroyView resets its values by hand.
     */
    val viewModel by viewModels<CarrierApplyViewModel>()

    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment manager attaches the returned root.
        binding = CarrierApplyRegisterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        with(viewModel) {
            mutableGeneralCarrierCode.value = null
            mutableRegisterOtpInfo.value = null
            clearApiError()
            mutableException.value = null
            // termsInfo is reset only when it currently holds a value, unlike the other fields,
            // which are nulled unconditionally.
            if (termsInfo.value != null) {
                mutableTermsInfo.value = null
            }
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Arguments take priority, and missing keys fall back to an empty string; the temporary
        // prefs are read only when there is no argument bundle. Because this runs on every resume,
        // any typed text is overwritten each time the fragment returns to the foreground, and the
        // confirmation field is always emptied.
        val args = arguments
        if (args != null) {
            binding.etPhoneNumber.setContent(args.getString("carrierRegisterPhoneNum", ""))
            binding.etEmail.setContent(args.getString("carrierRegisterEmail", ""))
            binding.etVerifyCode.setContent(args.getString("carrierRegisterVerifyCode", ""))
            binding.etVerifyCodeAgain.setContent("")
        } else {
            binding.etPhoneNumber.setContent(AppPrefs.getCarrierTempPhoneNumber(requireContext()))
            binding.etEmail.setContent(AppPrefs.getCarrierTempMemberEmail(requireContext()))
            binding.etVerifyCode.setContent(AppPrefs.getCarrierTempVerifyCode(requireContext()))
            binding.etVerifyCodeAgain.setContent("")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init view
        (activity as CarrierApplyActivity).apply {
            setToolbarVisible(true)
            setTitleText(this@CarrierApplyRegisterFragment.getString(R.string.carrier_apply_info))
        }

        // Every input field reports changes back to this fragment, so onTextUpdate re-evaluates
        // the submit button after each edit.
        binding.etPhoneNumber.apply {
            setInputType(InputType.TYPE_CLASS_PHONE)
            setOnTextUpdateListener(this@CarrierApplyRegisterFragment)
        }
        binding.etEmail.apply {
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            setOnTextUpdateListener(this@CarrierApplyRegisterFragment)
        }
        binding.etVerifyCode.apply {
            setOnTextUpdateListener(this@CarrierApplyRegisterFragment)
        }
        binding.etVerifyCodeAgain.apply {
            setOnTextUpdateListener(this@CarrierApplyRegisterFragment)
        }

        // Both code fields start masked; each checkbox gets its own toggle listener built from the
        // binding.
        binding.cbShowVerifyCode.setOnCheckedChangeListener(PasswordVisibilityToggleG(binding))
        binding.cbShowVerifyCodeAgain.setOnCheckedChangeListener(PasswordVisibilityToggleH(binding))
        binding.etVerifyCode.setTransformationMethod(PasswordTransformationMethod.getInstance())
        binding.etVerifyCodeAgain.setTransformationMethod(PasswordTransformationMethod.getInstance())

        binding.tvRegisterNav.setOnClickListener(RegisterNavClickListener(this@CarrierApplyRegisterFragment))

        // The submit handler receives the constant 0, the binding and this fragment.
        binding.btnSubmit.setOnClickListener(
            CarrierClickListener(
                0,
                binding,
                this@CarrierApplyRegisterFragment
            )
        )

        // init observe
        with(viewModel) {
            // All observers are tied to viewLifecycleOwner, so they are removed when the view is
            // destroyed rather than when the fragment is.
            generalCarrierCode.observe(viewLifecycleOwner, CarrierApplyResultHandler2(this, this@CarrierApplyRegisterFragment))
            // Any new OTP info, whatever its value, moves focus to the confirmation field.
            registerOtpInfo.observe(viewLifecycleOwner) {
                binding.etVerifyCodeAgain.requestFocus()
            }
            termsInfo.observe(viewLifecycleOwner, RegisterTermsInfoHandler(this, this@CarrierApplyRegisterFragment))
            apiError.observe(viewLifecycleOwner, androidx.lifecycle.Observer(RegisterErrorHandler(this@CarrierApplyRegisterFragment)))
            loading.observe(viewLifecycleOwner, RegisterLoadingObserver(this@CarrierApplyRegisterFragment))
            exception.observe(viewLifecycleOwner) { exceptionHandler(it) }
        }
    }

    override fun onTextUpdate() {
        with(binding) {
            // Enabled when email, phone and code are non-empty and the confirmation has the same
            // length as the code. For example, code "1234" with confirmation "abcd" enables the
            // button, since only the lengths are compared.
            btnSubmit.isEnabled = (!etEmail.getContent().isNullOrEmpty()
                    && !etPhoneNumber.getContent().isNullOrEmpty()
                    && !etVerifyCode.getContent().isNullOrEmpty()
                    && etVerifyCodeAgain.getContent().length == etVerifyCode.getContent().length)
        }
    }

    @SuppressLint("LongLogTag", "LogNotTimber")
    private fun exceptionHandler(e: Exception?) {
        // Exceptions from the view model are only logged, with nothing shown to the user.
        Timber.tag("registerException = ").e(e)
    }

    fun apiErrorResult(e: CarrierApiErrorException) {
        // Shows the error message with a single OK button; its handler is given both the error and
        // this fragment.
        TwoButtonDialog(context).apply {
            applyStyle()
            messageView.text = e.message
            setNegativeButton(
                getString(android.R.string.ok),
                CarrierApiErrorHandler(
                    apiError = e,
                    registerFragment = this@CarrierApplyRegisterFragment
                )
            )
            show()
        }
    }

    fun navigateNext() {
        saveInputs()
        // The flag passed to the next screen is the inverse of
        // AppPrefs.isFirstEnterCarrierRegister.
        findNavController().navigate(
            R.id.action_carrierApplyRegisterFragment_to_carrierApplyUpgradeVerifyFragment,
            bundleOf(
                "is_carrier_register_last_step" to !AppPrefs.isFirstEnterCarrierRegister(context)
            )
        )
    }

    /**
     * Saves the three fields that onResume restores; the confirmation field is not saved, matching
     * its being cleared on resume.
     */
    fun saveInputs() {
        AppPrefs.setCarrierTempPhoneNumber(
            requireContext(),
            binding.etPhoneNumber.getContent()
        )
        AppPrefs.setCarrierTempMemberEmail(
            context,
            binding.etEmail.getContent()
        )
        AppPrefs.setCarrierTempVerifyCode(
            requireContext(),
            binding.etVerifyCode.getContent()
        )
    }

    fun navigateToMain() {
        saveInputs()
        // Starts MainActivity with the extras event = 1 and page = "A01", then finishes the
        // hosting activity.
        Bundle().apply {
            putInt("event", 1)
            putString("page", "A01")
        }.also { bundle ->
            val extras = bundle
            Intent(context, MainActivity::class.java).putExtras(extras).also { intent ->
                startActivity(intent)
                activity?.finish()
            }
        }
    }

}

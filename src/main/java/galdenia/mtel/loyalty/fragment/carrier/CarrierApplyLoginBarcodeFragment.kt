/*
 * Hosts the phone-barcode verify-code login screen of the carrier apply flow. onCreateView binds
 * the layout by hand, and onViewCreated wires click listeners, LiveData observers on
 * CarrierApplyViewModel and a back-press callback. onResume reads the fragment arguments to show
 * the login-failed or occupy dialog and to focus input, and clears both inputs when there are no
 * arguments. A successful login is stored in AppPrefs, announced over EventBus and pushed to the
 * home-screen widgets before the fragment leaves for MainActivity or AnyActivity. onDestroyView
 * resets the view model's LiveData so a recreated view does not receive values left from the old
 * one.
 */
package galdenia.mtel.loyalty.fragment.carrier

import app.invoice.LongValueHolder
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.wang.avi.AVLoadingIndicatorView
import app.databinding.CarrierApplyLoginBarcodeBinding
import click.ViewClickListenerE
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierApplyViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.widgets.EditTextView
import galdenia.mtel.loyalty.widgets.barcode_widgets.PhoneBarcodeStatusWidget
import galdenia.mtel.loyalty.widgets.barcode_widgets.PhoneBarcodeWidget
import galdenia.mtel.loyalty.widgets.dialog.ClickAction
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import listener.TextUpdateListener
import org.greenrobot.eventbus.EventBus
import app.invoice.CarrierLoginEvent

/**
 * Registers itself as the TextUpdateListener of both inputs, so every edit re-evaluates whether
 * the login button is enabled.
 */
class CarrierApplyLoginBarcodeFragment : Fragment(), TextUpdateListener {

    companion object {
        /**
         * Argument keys read in onResume; the occupy dialog needs both the title and the content
         * keys with non-empty values.
         */
        const val ARG_OCCUPY_TITLE = "carrier_occupy_title"
        const val ARG_OCCUPY_CONTENT = "carrier_occupy_content"
        const val ARG_NEED_OPEN_KEYBOARD = "need_open_keyboard"
    }

    lateinit var binding: CarrierApplyLoginBarcodeBinding
    /**
     * Scoped to the fragment rather than its view, so the LiveData values outlive onDestroyView
     * unless they are reset there.
     */
    val viewModel: CarrierApplyViewModel by viewModels()
    /**
     * Holds the occupy dialog once it is created, so repeated onResume calls do not stack a second
     * copy.
     */
    var occupyDialog: TwoButtonDialog? = null
    /**
     * Copied from the activity's lockPhoneEdit flag each time the view is created.
     */
    var locked: Boolean = false
    /**
     * Limits the login-failed dialog to one showing per fragment instance, even though onResume
     * runs on every return to the screen.
     */
    private var loginFailedDialogShown = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without a parent, so the root is not attached here; the fragment manager
        // attaches the returned view.
        val root = layoutInflater.inflate(R.layout.carrier_apply_login_barcode, null, false)
        // the id of the first required view that is missing ends up in the exception
        var missingId = R.id.page_item_button
        // Each lookup sets missingId first, so if a lookup returns null, return@bind leaves the
        // block and the throw below names that view's resource. Title views are looked up only to
        // require that they exist; they are not passed to the binding.
        run bind@{
            val button = ViewBindings.findChildViewById<Button>(root, missingId) ?: return@bind
            missingId = R.id.checkBox
            val checkBox = ViewBindings.findChildViewById<AppCompatCheckBox>(root, missingId) ?: return@bind
            missingId = R.id.clUpdateCarrierGotProblem
            val clUpdateCarrierGotProblem =
                ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@bind
            missingId = R.id.verifyCodeInput
            val verifyCodeInput = ViewBindings.findChildViewById<EditTextView>(root, missingId) ?: return@bind
            missingId = R.id.phoneInput
            val phoneInput = ViewBindings.findChildViewById<EditTextView>(root, missingId) ?: return@bind
            missingId = R.id.imageView
            val imageView = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@bind
            missingId = R.id.progressBar
            val progressBar =
                ViewBindings.findChildViewById<AVLoadingIndicatorView>(root, missingId) ?: return@bind
            missingId = R.id.tvCantLoginLink
            val tvCantLoginLink = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@bind
            missingId = R.id.tvFaq
            val tvFaq = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@bind
            missingId = R.id.tv_phone_number_title
            ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@bind
            missingId = R.id.tvRegisterCarrierNow
            val tvRegisterCarrierNow = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@bind
            missingId = R.id.tv_update_carrier_got_problem_content
            ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@bind
            missingId = R.id.tv_update_carrier_got_problem_title
            ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@bind
            missingId = R.id.tvSwitch
            val tvSwitch = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@bind
            missingId = R.id.tv_verify_code_title
            ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@bind

            binding = CarrierApplyLoginBarcodeBinding(
                root as ConstraintLayout,
                button,
                checkBox,
                clUpdateCarrierGotProblem,
                verifyCodeInput,
                phoneInput,
                imageView,
                progressBar,
                tvCantLoginLink,
                tvFaq,
                tvRegisterCarrierNow,
                tvSwitch,
            )
            // Reached only when every required view was found; any missing view skips this and
            // falls through to the exception.
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    /**
     * Nulls the view model's LiveData before the view goes away, so observers registered by the
     * next onViewCreated do not fire again for an old code, error, exception or card list.
     * termsInfo is only written when it already holds a value.
     */
    override fun onDestroyView() {
        viewModel.apply {
            mutableGeneralCarrierCode.value = null
            clearApiError()
            mutableException.value = null
            if (termsInfo.value != null) {
                mutableTermsInfo.value = null
            }
            mutableOfflineCarrierCards.value = null
        }

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Any arguments bundle takes this branch and returns early, so the input clearing at the
        // end runs only for a fragment created without arguments.
        arguments?.let {
            if (it.getBoolean("carrierLoginFailed") && !loginFailedDialogShown) {
                loginFailedDialogShown = true
                (activity as CarrierApplyActivity).finishOnBack = true
                TwoButtonDialog(context).apply {
                    setTitle(getString(R.string.carrier_login_fail_title))
                    setMessage(getString(R.string.carrier_login_fail_body))
                    setNegativeButton(
                        getString(android.R.string.ok),
                        object : ClickAction() {
                            override fun onConfirmed() {
                                // Restores the phone number that saveInputs stored as a temp value
                                // before the failed attempt.
                                binding.phoneInput.content = AppPrefs.getCarrierTempPhoneNumber(context)
                                focusPhoneInput()
                            }
                        })
                }.show()
            }

            it.getString(ARG_OCCUPY_TITLE)?.let { title ->
                if (title.isNotEmpty()) {
                    it.getString(ARG_OCCUPY_CONTENT)?.let { content ->
                        if (content.isNotEmpty()) {
                            // For example, title "A" with content "" shows nothing, and title "A"
                            // with content "B" shows the dialog once and keeps it in occupyDialog.
                            if (occupyDialog == null) {
                                occupyDialog = TwoButtonDialog(context).apply {
                                    setTitle(title)
                                    setMessage(content)
                                    setNegativeButton(
                                        getString(R.string.cancel_txt),
                                        EmptyDialogAction()
                                    )
                                    setPositiveButton(
                                        getString(R.string.apply_form),
                                        ShowFaqDialogAction(this)
                                    )
                                }
                                    .also(TwoButtonDialog::show)
                            }
                        }
                    }
                }
            }

            if (it.getBoolean(ARG_NEED_OPEN_KEYBOARD)) {
                focusPhoneInput()
            }

            // Skips the clearing below, so inputs set from arguments or restored from AppPrefs are
            // kept.
            return
        }

        // clear inputs
        binding.phoneInput.content = ""
        binding.verifyCodeInput.content = ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = this.activity as CarrierApplyActivity

        activity.setTitleText(getString(R.string.barcode_verify_code_login))
        activity.setToolbarVisible(true)

        binding.phoneInput.onTextUpdateListener = this
        binding.phoneInput.inputType = InputType.TYPE_CLASS_PHONE

        binding.verifyCodeInput.onTextUpdateListener = this

        // The argument phone number is applied first and is overwritten below by the activity's
        // number when the phone field is locked.
        arguments?.let {
            it.getString("carrierRegisterPhoneNum", null)?.let { phone ->
                binding.phoneInput.content = phone
            }

        }

        // phone edit lock for carrier register
        locked = activity.lockPhoneEdit
        // A non-focusable field cannot be edited by the user but can still be filled by code, as
        // the next lines do.
        binding.phoneInput.editText?.isFocusable = !activity.lockPhoneEdit
        if (activity.lockPhoneEdit) { // registering
            binding.tvRegisterCarrierNow.visibility = View.GONE
            binding.tvCantLoginLink.visibility = View.GONE
            binding.clUpdateCarrierGotProblem.visibility = View.VISIBLE
            binding.phoneInput.content = activity.carrierRegisterPhoneNum

            activity.setTitleText(getString(R.string.apply_register_carriers))

        }


        // Toggles the verify code input between hidden and visible text as the checkbox changes.
        binding.checkBox.setOnCheckedChangeListener(PasswordVisibilityToggleE(binding))
        // 密碼預設為不可見
        binding.verifyCodeInput.transformationMethod = PasswordTransformationMethod.getInstance()

        binding.tvSwitch.setOnClickListener(ViewClickListenerE(this))

        binding.imageView.setOnClickListener(CarrierBarcodeClickListener(this, 0))

        binding.tvRegisterCarrierNow.setOnClickListener(FragmentClickListener(this, 0))

        binding.button.setOnClickListener(CarrierApplyLoginBarcodeClickListener(this, binding))

        binding.tvCantLoginLink.setOnClickListener(FaqOrDismissClickListener(this, 0))

        binding.tvFaq.setOnClickListener(FaqClickListener(this, 0))
        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again with the new view.
        viewModel.run {
            generalCarrierCode
                .observe(viewLifecycleOwner, CarrierErrorCallback(this@CarrierApplyLoginBarcodeFragment, 0))

            inquireBarcodeInfo
                .observe(viewLifecycleOwner) { CarrierBarcodeInquiryHandler(this@CarrierApplyLoginBarcodeFragment).invoke(it) }

            cardEncryptData
                .observe(viewLifecycleOwner) { CarrierEncryptResultHandler(this@CarrierApplyLoginBarcodeFragment, 0).invoke(it) }

            offlineCarrierCards
                .observe(viewLifecycleOwner) { if (it != null) { EventBus.getDefault().post(LongValueHolder(null)); showRetryDialog() } }

            apiError
                .observe(viewLifecycleOwner, LoginBarcodeErrorHandler(this@CarrierApplyLoginBarcodeFragment))

            loading
                .observe(viewLifecycleOwner) { CarrierLoginLoadingHandler(this@CarrierApplyLoginBarcodeFragment).invoke(it) }

            exception
                .observe(viewLifecycleOwner, CarrierOrInvoiceResultHandler(this@CarrierApplyLoginBarcodeFragment, this, 0))

            termsInfo
                .observe(viewLifecycleOwner, TermsInfoHandler(this, this@CarrierApplyLoginBarcodeFragment))
        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view and is not
        // registered twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true, BackPressCallback(this))

    }

    /**
     * Clears and focuses the verify code field, not the phone field; the delayed action runs only
     * when that field can take focus.
     */
    fun focusPhoneInput() {
        val input = binding.verifyCodeInput.editText
        input?.run {
            setText("")
            requestFocus()

            if (isFocusable) {
                // The 200 ms delay lets the focus request take effect before DelayedViewAction
                // runs on the input.
                postDelayed(
                    {
                        DelayedViewAction(this@CarrierApplyLoginBarcodeFragment, input, 0).run()
                    },
                    200
                )
            }
        }
    }

    // Login button enable judge
    override fun onTextUpdate() {
        val code = binding.verifyCodeInput.content
        val number = binding.phoneInput.content
        // The button is enabled only when both fields are non-empty; for example, phone "0912"
        // with an empty code leaves it disabled.
        binding.button.isEnabled = !code.isNullOrEmpty() && !number.isNullOrEmpty()
    }

    /**
     * Saves the barcode and the phone number it belongs to, then blanks the temp values that
     * saveInputs wrote, so a later failure dialog does not restore stale input.
     */
    fun onLoginSuccess(barcode: String?) {
        AppPrefs.apply {
            setPhoneBarcode(requireContext(), barcode)
            setBarcodePhoneNumber(context, binding.phoneInput.content)
            setCarrierTempPhoneNumber(requireContext(), "")
            setCarrierTempVerifyCode(requireContext(), "")

        }

        EventBus.getDefault().run {
            // Lets EventBus subscribers react to the new login.
            post(CarrierLoginEvent())
        }

        // Refreshes both barcode widget types with the newly stored barcode; skipped if the
        // fragment is no longer attached.
        context?.let {
            PhoneBarcodeWidget.updateAllWidgets(it)
            PhoneBarcodeStatusWidget.WidgetHelper.updateAllWidgets(it)
        }

        // The first-entry flag in AppPrefs decides between the main page and the AnyActivity page.
        if (AppPrefs.isFirstEnterCarrierRegister(context)) {
            openMainPage()
        } else {
            openAnyPage()
        }

    }

    fun showRetryDialog() {
        TwoButtonDialog(context).apply {
            setMessage(getString(R.string.carrier_unknown_error))
            // The only button leaves for the AnyActivity page and closes this activity.
            setNegativeButton(getString(R.string.dialog_exit_application_confirm),
                object : ClickAction() {
                    override fun onConfirmed() {
                        openAnyPage()
                    }
                }
            )
            show()
        }
    }

    /**
     * Save the typed phone number and verify code as temp values.
     */

    fun saveInputs() {
        AppPrefs.apply {
            setCarrierTempPhoneNumber(requireContext(), binding.phoneInput.content)
            setCarrierTempVerifyCode(requireContext(), binding.verifyCodeInput.content)
        }
    }


    fun openMainPage() {
         val bundle = Bundle()
         // Passes the event and page extras to MainActivity, then finishes this activity so back
         // does not return to the login screen.
         bundle.putInt("event", 1)
         bundle.putString("page", "A01")
         val intent = Intent(context, MainActivity::class.java)
         intent.putExtras(bundle)
         startActivity(intent)
         activity?.finish()
    }

    fun openAnyPage() {
        val intent = Intent(activity, AnyActivity::class.java)
        val afterApply = (activity as CarrierApplyActivity).applyFromOtherPage
        // Unless the apply flow was opened from another page, CLEAR_TOP with SINGLE_TOP brings
        // back an existing AnyActivity and drops the activities above it instead of stacking a new
        // copy.
        if (!afterApply) {
            intent.addFlags(
                FLAG_ACTIVITY_CLEAR_TOP
                        or FLAG_ACTIVITY_SINGLE_TOP
            )
        }
        // The title and type extras are read by AnyActivity; this activity is then finished.
        val bundle = bundleOf(
            "title" to getString(R.string.scan_barcode),
            "type" to 52
        )
        intent.putExtras(bundle)
        startActivity(intent)
        activity?.finish()
    }
}

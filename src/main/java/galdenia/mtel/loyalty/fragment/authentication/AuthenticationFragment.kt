/*
 * Runs the phone-number registration step of the sign-in flow. The number is checked as it is
 * typed, a terms dialog is shown, and the invite code is filled in. onCreate may first send a
 * known member whose setup is unfinished to the setup screen. onCreateView builds the form and its
 * listeners, opens the dialog and fills the invite code. onViewCreated then observes the shared
 * view model: new terms rebuild the dialog, a successful OTP request moves on to the OTP screen,
 * and error text appears under the number field.
 */
package galdenia.mtel.loyalty.fragment.authentication

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import app.databinding.AuthenticationFormBinding

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AuthenticationActivity
import galdenia.mtel.loyalty.fragment.authentication.viewModel.AuthenticationViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.widgets.dialog.DelayedCheckListener
import galdenia.mtel.loyalty.widgets.dialog.NoRedirectWebViewClient


import java.util.regex.Pattern

class AuthenticationFragment : Fragment() {

    private var termsDialog: DelayedCheckListener? = null

    /**
     * Scoped to auth_nav_graph, so every fragment in that graph gets the same view model instance
     * and its data.
     */
    @JvmField
    val viewModelDelegate = navGraphViewModels<AuthenticationViewModel>(R.id.auth_nav_graph)
    private val viewModel: AuthenticationViewModel by viewModelDelegate

    @JvmField
    var binding: AuthenticationFormBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The redirect is only considered when a member id is already stored.
        if (AppPrefs.getMemberId(context).length > 0) {
            // A known member whose registration is not finished goes on with the setup
            if (context?.let {
                    // The default of true treats a missing flag as finished, so only a stored
                    // false leads to the setup screen.
                    it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).getBoolean("registerFinished", true)
                } != true
            ) findNavController().navigate(R.id.authentication_setuptoadstore)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AuthenticationFormBinding.inflate(layoutInflater, container, false)
        binding?.apply {
            etPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Only a length of exactly ten updates the form. At any other length the error
                    // text and button keep whatever state they last had.
                    if (s != null && s.toString().length == 10) {

                        // Mobile numbers: "09" followed by eight digits
                        val num = s.length != 0 && s.length == 10 && Pattern.compile("[0][9][0-9]{8}").matcher(s).matches()
                        // For example, "0912345678" hides the error and enables the button, while
                        // "0812345678" shows the error and disables it.
                        binding!!.tvRegisterError.visibility = if (num) View.GONE else View.VISIBLE
                        btnRegister.isEnabled = num
                        btnRegister.setBackgroundResource(if (num) R.drawable.button_selector_enabled else R.drawable.button_selector_disabled)
                        (activity as? AuthenticationActivity)?.hideKeyboard()
                    }
                }

            })

            btnRegister.setOnClickListener(RegisterButtonClickListener(this@AuthenticationFragment))
            tvRegisterError.setOnClickListener(
                FragmentActionClickListener(
                    this@AuthenticationFragment,
                    0
                )
            )

        }
        showTermsDialog()

        // The invite code comes from the view model when it is non-empty, otherwise from the
        // stored "invite_code" preference, otherwise it is empty.
        binding!!.etInviteCode.setText(viewModel.inviteCode.takeIf { it.isNotEmpty() } ?: context?.let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).getString("invite_code", "") } ?: "")
        // The stored invite code is cleared after it is read, so it pre-fills the field only once.
        context?.let { SharedPrefUtils.putStringPref(it, 0, "invite_code", "") }
        return binding!!.root
    }

    fun showTermsDialog() {
        context?.let {
            // A call while the dialog is showing closes it first; a new dialog is then built with
            // the current terms.
            if (this.termsDialog?.isShowing == true) termsDialog?.dismiss()
            run {
                termsDialog = DelayedCheckListener(it, false)
                termsDialog?.apply {
                    inflateLayout(R.layout.dialog_web_view)
                    // The dialog takes 90% of the screen width and 80% of the screen height.
                    setDialogSize(CommonUtils.getScreenWidth(it) * 0.9, CommonUtils.getScreenHeight(it) * 0.8)

                    val checkboxAccept = layoutView.findViewById<CheckBox>(R.id.cbSpecification)

                    // The dialog object is the checkbox's change listener.
                    checkboxAccept?.setOnCheckedChangeListener(this)

                    val webView = layoutView.findViewById<WebView>(R.id.wvWebView)
                    webView?.settings?.apply {
                        builtInZoomControls = true
                        displayZoomControls = false
                        domStorageEnabled = true
                        javaScriptEnabled = true
                        javaScriptCanOpenWindowsAutomatically = true
                        useWideViewPort = true
                        loadWithOverviewMode = true
                        setSupportZoom(false)
                        // This later assignment overrides the earlier true, so the zoom controls
                        // end up off.
                        builtInZoomControls = false
                    }
                    webView?.apply {
                        webViewClient = NoRedirectWebViewClient()
                        val termsInfo = AppPrefs.getTermsInfo((this.context))
                        // Saved terms HTML is shown when present. Otherwise the policy page is
                        // loaded from its URL.
                        if (termsInfo != null && termsInfo.termHtml?.isNotEmpty() == true) {
                            val encodedHtml =
                                Base64.encodeToString(
                                    termsInfo.termHtml.toByteArray(),
                                    Base64.NO_PADDING
                                )
                            // The "base64" encoding argument tells the web view to decode the
                            // string built above back into the HTML.
                            loadData(encodedHtml, "text/html", "base64")
                        } else {
                            loadUrl(AppPrefs.getPolicyUrl((this.context)))
                        }
                    }
                    // Each new dialog starts with the checkbox unchecked and interactive set to
                    // false, whatever the previous dialog held.
                    interactive = false
                    checkboxAccept?.isChecked = false

                    show()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding on
        // to destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.apply {
            termsInfo.observe(
                viewLifecycleOwner,
                {
                    // New terms are saved first, because showTermsDialog reads them back from
                    // AppPrefs when it rebuilds the dialog.
                    if (it != null) {
                        AppPrefs.setTermsInfo(context, it)
                        showTermsDialog()
                    }
                }
            )

            otpRequestResult.observe(
                viewLifecycleOwner,
                {
                    // Only a true result navigates. False or null leaves the user on the form.
                    if (it == true) {
                        findNavController().navigate(R.id.authentication_otp)
                    }
                }
            )

            errorMessage.observe(
                viewLifecycleOwner,
                {
                    // The safe call skips the update when there is no binding.
                    binding?.tvRegisterError?.text = it
                }
            )


        }
    }
}

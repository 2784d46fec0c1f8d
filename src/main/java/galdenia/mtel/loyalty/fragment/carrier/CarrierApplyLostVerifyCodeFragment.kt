/*
 * Explains what to do about a lost verify code, in one of two forms chosen by the
 * "is_carrier_register_last_step" argument. When the argument is true, it shows an error title and
 * a message rendered from HTML. Otherwise it shows a plain title and message and makes a button
 * visible that opens the main activity. In both forms the link and the main button get listener
 * classes that receive this fragment.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import app.databinding.CarrierApplyLostVerifyCodeBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.CarrierApplyActivity

class CarrierApplyLostVerifyCodeFragment : Fragment() {

    lateinit var binding: CarrierApplyLostVerifyCodeBinding

    /**
     * Set from the fragment arguments in onViewCreated. It stays false until then.
     */
    @JvmField
    var isCarrierRegisterLastStep = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CarrierApplyLostVerifyCodeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments, or a missing key, leave the flag false, which selects the plain form.
        isCarrierRegisterLastStep = arguments?.getBoolean("is_carrier_register_last_step") ?: false

        val activity = activity as CarrierApplyActivity
        activity.setToolbarVisible(true)
        activity.setTitleText(getString(R.string.lost_verify_code))

        binding.apply {
            lostVerifyCodeLink.setOnClickListener(LostVerifyCodeClickListener2(this@CarrierApplyLostVerifyCodeFragment))
            lostVerifyCodeButton.setOnClickListener(LostVerifyCodeClickListener(this@CarrierApplyLostVerifyCodeFragment))

            if (isCarrierRegisterLastStep) {

                titleText.text = getString(R.string.carrier_progress_error_message)

                val html = getString(R.string.lost_verification_code_error_message)

                // On API 24 and up the string is parsed with HtmlCompat in legacy mode. Older
                // devices use the deprecated one-argument Html.fromHtml, so both render the
                // resource's markup as styled text.
                messageText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(html)
                }
            }
            else {
                titleText.text = getString(R.string.lost_verify_code_title)
                messageText.text = getString(R.string.lost_verify_code_message)

                // Only the plain form changes this button. In the last-step form it keeps whatever
                // visibility the layout gives it.
                openMainButton.apply {
                    visibility = View.VISIBLE
                    setOnClickListener(OpenMainActivityClickListener(this@CarrierApplyLostVerifyCodeFragment))
                }
            }

        }

    }

}

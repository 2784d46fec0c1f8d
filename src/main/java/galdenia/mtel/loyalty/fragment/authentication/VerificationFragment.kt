/*
 * Collects a six-digit one-time code across six single-character boxes and drives the OTP login
 * screen from an AuthenticationViewModel shared across the auth navigation graph. A text watcher
 * on each box moves focus forward and enables the submit button once all six boxes together hold
 * six characters, while the key listener handles Enter and backspace between boxes. ViewModel
 * LiveData observers and click listeners are attached in onViewCreated, and a 60-second countdown
 * then starts that feeds the resend button and finally switches the sent/not-received groups. The
 * binding is valid only between onCreateView and onDestroyView, so the timer is cancelled before
 * the binding is cleared.
 */
package galdenia.mtel.loyalty.fragment.authentication

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels

import app.databinding.VerificationCodeBinding

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.authentication.viewModel.AuthenticationViewModel
import galdenia.mtel.loyalty.method.common.CommonUtils

class VerificationFragment : Fragment(), View.OnTouchListener, View.OnKeyListener {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! getter.
     */
    var _binding: VerificationCodeBinding? = null
    val binding get() = _binding!!

    /**
     * Scoped to auth_nav_graph, so this instance, including phoneNumber, is shared with other
     * fragments in that graph instead of being owned by this fragment.
     */
    val viewModel: AuthenticationViewModel by navGraphViewModels(R.id.auth_nav_graph)

    /**
     * 60,000 ms total with 1,000 ms ticks, so onTick gets the remaining milliseconds about once
     * per second. The timer is a field, so one instance lives for the whole fragment, not per
     * view.
     */
    val countdownTimer = object : CountDownTimer(60000, 1000)
    {
        override fun onTick(millisUntilFinished: Long) {
            binding.cvBtnresendcode.updateShow(millisUntilFinished)
        }

        override fun onFinish() {
            // When the minute runs out, show the not-received group and hide the sent group.
            setVerifyCodeGroupVisibility(false)
        }
    }

    /**
     * The two groups are always set opposite to each other; INVISIBLE keeps their layout space, so
     * switching does not shift the screen.
     */
    fun setVerifyCodeGroupVisibility(isCodeSent: Boolean)
    {
        binding.groupVerifyCodeNotReceive.visibility = if (isCodeSent) View.INVISIBLE else View.VISIBLE
        binding.groupVerifyCodeIsSent.visibility = if (isCodeSent) View.VISIBLE else View.INVISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VerificationCodeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancel before nulling the binding so a pending tick or finish cannot reach the !! getter
        // after the view is gone.
        countdownTimer.cancel()
        _binding = null
    }

    /**
     * Acts only on ACTION_DOWN: Enter moves to the next box, and Delete on an already empty box
     * clears the previous box and focuses it. Returns false so the EditText still applies the key
     * itself.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val binding = binding
        if(event?.action == KeyEvent.ACTION_DOWN)
        {
            when(v?.id)
            {
                R.id.edtSendOtp1->{if(keyCode == KeyEvent.KEYCODE_ENTER) binding.edtSendOtp2.requestFocus()}
                R.id.edtSendOtp2->{
                    if(keyCode == KeyEvent.KEYCODE_ENTER) binding.edtSendOtp3.requestFocus()
                    // The empty check means a box that holds a digit first loses it by the normal
                    // delete. Example: box 2 holds 5; the first Delete clears it, and the second
                    // Delete clears box 1 and moves focus there.
                    if(keyCode == KeyEvent.KEYCODE_DEL && binding.edtSendOtp2.text.isEmpty())
                    {
                        binding.edtSendOtp1.setText("")
                        binding.edtSendOtp1.requestFocus()
                    }
                }
                R.id.edtSendOtp3->{
                    if(keyCode == KeyEvent.KEYCODE_ENTER) binding.edtSendOtp4.requestFocus()
                    if(keyCode == KeyEvent.KEYCODE_DEL && binding.edtSendOtp3.text.isEmpty())
                    {
                        binding.edtSendOtp2.setText("")
                        binding.edtSendOtp2.requestFocus()
                    }
                }
                R.id.edtSendOtp4->{
                    if(keyCode == KeyEvent.KEYCODE_ENTER) binding.edtSendOtp5.requestFocus()
                    if(keyCode == KeyEvent.KEYCODE_DEL && binding.edtSendOtp4.text.isEmpty())
                    {
                        binding.edtSendOtp3.setText("")
                        binding.edtSendOtp3.requestFocus()
                    }
                }
                R.id.edtSendOtp5->{
                    if(keyCode == KeyEvent.KEYCODE_ENTER) binding.edtSendOtp6.requestFocus()
                    if(keyCode == KeyEvent.KEYCODE_DEL && binding.edtSendOtp5.text.isEmpty())
                    {
                        binding.edtSendOtp4.setText("")
                        binding.edtSendOtp4.requestFocus()
                    }
                }
                R.id.edtSendOtp6->{
                    if(keyCode == KeyEvent.KEYCODE_ENTER)
                    {
                        // The last box has no next box, so Enter parks focus on the container and
                        // hides the keyboard instead.
                        binding.clVerification.requestFocus()
                        CommonUtils.hideKeyboard(context, binding.clVerification.windowToken)
                    }
                    if(keyCode == KeyEvent.KEYCODE_DEL && binding.edtSendOtp6.text.isEmpty())
                    {
                        binding.edtSendOtp5.setText("")
                        binding.edtSendOtp5.requestFocus()
                    }
                }
            }
        }
        return false
    }

    /**
     * One watcher per box: nowFocusView is the watched box, and nextFocusView is where focus goes
     * after a character is typed.
     */
    class OtpTextWatcher(val binding: VerificationCodeBinding,
                         val nowFocusView: EditText,
                         val nextFocusView: EditText,
                         val onFilled: (() -> Unit)? = null) : TextWatcher{

        /**
         * Total length of all six boxes combined that counts as a complete code.
         */
        val maxLength = 6

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            // The last field watches itself: keep its digit selected and run the callback
            if(nowFocusView == nextFocusView)
            {
                nowFocusView.selectAll()
                onFilled?.invoke()
            }
            // count == 1 means one character was inserted in this change; a deletion reports count
            // 0 and leaves focus where it is. For the last box this requests focus on itself. The
            // branch above runs on any change to the last box, clearing included.
            if(count == 1) nextFocusView.requestFocus()
        }

        override fun afterTextChanged(s: Editable?) {
            // Sums every box rather than only the changed one, so the button reflects the whole
            // code. Example: five boxes with one digit each and one empty box give 5, so the
            // button stays disabled with the unabled drawable.
            val textLength =
                binding.edtSendOtp1.text.length +
                        binding.edtSendOtp2.text.length +
                        binding.edtSendOtp3.text.length +
                        binding.edtSendOtp4.text.length +
                        binding.edtSendOtp5.text.length +
                        binding.edtSendOtp6.text.length

            with(binding.clNextextendedfab)
            {
                isEnabled = textLength == maxLength
                setBackgroundResource(if(textLength == maxLength) R.drawable.orangepill_whenenabled else R.drawable.orangepill_unabled)
            }
        }
    }

    /**
     * Clears focus from the touched box and returns false, so the view still handles the touch
     * normally.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v?.clearFocus();
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they stop with the view, at the same time
        // the binding is cleared.
        viewModel.loading.observe(viewLifecycleOwner, LoadingVisibilityObserver(this))
        viewModel.otpRequestResult.observe(viewLifecycleOwner, OtpRequestObserver(viewModel, this))
        viewModel.loginSuccess.observe(viewLifecycleOwner, OtpLoginObserver(viewModel, this))
        viewModel.errorLiveData.observe(viewLifecycleOwner) { VerificationErrorHandler(this, viewModel, 0).invoke(it) }

        with(binding)
        {
            edtSendOtp1.apply {

                setSelectAllOnFocus(true)
                setOnTouchListener(this@VerificationFragment)
                setOnKeyListener(this@VerificationFragment)

                // Each watcher targets the following box, chaining focus from box 1 through box 6.
                addTextChangedListener(OtpTextWatcher(binding, this,edtSendOtp2))
            }
            edtSendOtp2.apply {

                setSelectAllOnFocus(true)
                setOnTouchListener(this@VerificationFragment)
                setOnKeyListener(this@VerificationFragment)

                addTextChangedListener(OtpTextWatcher(binding, this,edtSendOtp3))
            }
            edtSendOtp3.apply {

                setSelectAllOnFocus(true)
                setOnTouchListener(this@VerificationFragment)
                setOnKeyListener(this@VerificationFragment)

                addTextChangedListener(OtpTextWatcher(binding, this,edtSendOtp4))
            }
            edtSendOtp4.apply {

                setSelectAllOnFocus(true)
                setOnTouchListener(this@VerificationFragment)
                setOnKeyListener(this@VerificationFragment)

                addTextChangedListener(OtpTextWatcher(binding, this,edtSendOtp5))
            }
            edtSendOtp5.apply {

                setSelectAllOnFocus(true)
                setOnTouchListener(this@VerificationFragment)
                setOnKeyListener(this@VerificationFragment)

                addTextChangedListener(OtpTextWatcher(binding, this,edtSendOtp6))
            }
            edtSendOtp6.apply {

                setSelectAllOnFocus(true)
                setOnTouchListener(this@VerificationFragment)
                setOnKeyListener(this@VerificationFragment)

                // The sixth box passes itself as both now and next, which selects the
                // OtpTextWatcher branch that selects its text and runs ActivityProceedAction.
                addTextChangedListener(OtpTextWatcher(binding, this, this, ActivityProceedAction(this, this@VerificationFragment)))
            }
            //電話號碼set
            tvSentever.text = viewModel.phoneNumber
            //領取禮品
            val goToGiftText = SpannableStringBuilder().append(getString(R.string.sms_sendsms2))
            // All span start offsets are taken before sms_sendsms1 is appended, so colour, bold
            // and underline cover exactly that string. The sms_sendsms2 text before it and the
            // sms_sendsms3 text after it stay plain.
            val underline = UnderlineSpan()
            val underlineStart = goToGiftText.length
            val bold = StyleSpan(Typeface.BOLD)
            val boldStart = goToGiftText.length
            val spanColor = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.orange))
            val colorStart = goToGiftText.length
            goToGiftText.append(getString(R.string.sms_sendsms1))
            // INCLUSIVE_EXCLUSIVE does not grow a span for text added at its end, so the later
            // append of sms_sendsms3 stays unstyled.
            goToGiftText.setSpan(spanColor, colorStart, goToGiftText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            goToGiftText.setSpan(bold, boldStart, goToGiftText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            goToGiftText.setSpan(underline, underlineStart, goToGiftText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            goToGiftText.append(getString(R.string.sms_sendsms3))
            tvGodgift.let { textView: TextView ->
                textView.text = goToGiftText
                textView.setOnClickListener(LinkOrGiftClickListener(textView, 0))
            }
            tvResendverify.setOnClickListener(ResendOrGiftClickListener(this@VerificationFragment, 0))
            clNextextendedfab.setOnClickListener(OtpSubmitClickListener(this, this@VerificationFragment))
            btnFag.setOnClickListener(FaqClickListener(this@VerificationFragment))
            tvToptittle.setOnClickListener(NavigateBackClickListener(this@VerificationFragment))
        }
        // Started last, after every view and listener is set, because onTick and onFinish write to
        // the binding.
        countdownTimer.start()
    }
}

/*
 * Screen for binding a carrier card: it reads the carrier type and name from its arguments, fills
 * the title and a colored notice, and changes input settings for two type codes. Click listeners
 * and three text watchers are attached to the fields. The filled flags feed
 * updateButtonBackground, which switches the button's look. In onViewCreated, the view model's
 * error and bind-success LiveData are observed for the view's lifetime.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import app.databinding.FragmentAddCardBinding

import base.BaseFragment

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.carrier.CarrierStepCallback
import galdenia.mtel.loyalty.fragment.carrier.LastStepOrAddCardCallback

class AddNewCardFragment : BaseFragment() {

    internal val viewModel by viewModels<PhoneBarcodeViewModel>()
    var carrierType: String = ""
    var carrierTypeName: String = ""
    lateinit var binding: FragmentAddCardBinding

    var cardNumberFilled = false
    var verifyCodeFilled = false
    var carrierNameFilled = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, and the root is returned for the fragment to attach.
        binding = FragmentAddCardBinding.inflate(layoutInflater)
        // Missing keys fall back to empty strings, so an unknown type just keeps the default field
        // setup.
        arguments?.let {
            carrierType = it.getString("carrier_type", "")
            carrierTypeName = it.getString("carrier_type_name", "")
        }
        
        // Fill in relevant information
        if (isAdded) {

            val tvTitle = binding.tvTitle
            val etVerifyCode = binding.etVerifyCode
            val etCardNumber = binding.etCardNumber
            val tvAddNewCardNotice = binding.tvAddNewCardNotice

            val carrierDataCount = 0

            tvTitle.text = getString(R.string.bind_carrier_title, carrierDataCount)

            val carrierLabel = getString(R.string.carrier_error_label, carrierTypeName)
            val spannable = SpannableStringBuilder(carrierLabel).apply {
                // Colors the last four characters of the label: a 20-character label gets
                // characters 16 to 19 colored. The label must be at least four characters long, or
                // the span start is negative and setSpan throws.
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.theme)),
                    carrierLabel.length - 4,
                    carrierLabel.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tvAddNewCardNotice.text = spannable

            // Type codes that are not listed keep the layout's default input type and hints.
            when (carrierType) {
                "1K0001" -> etCardNumber.inputType = InputType.TYPE_CLASS_NUMBER
                "CQ0001" -> {
                    etCardNumber.hint = getString(R.string.hint_gogoro_main_account)
                    etVerifyCode.hint = getString(R.string.hint_gogoro_verify_code)
                    // For this type the notice is hidden, so its click listener set below never
                    // fires.
                    tvAddNewCardNotice.visibility = View.GONE
                }
            }

            // Listeners get the fragment itself, so they can read and update its flags and
            // binding.
            binding.button.setOnClickListener(CarrierBindClickListener(binding, this))
            tvAddNewCardNotice.setOnClickListener(CarrierInfoClickListener(this))

            etCardNumber.addTextChangedListener(AddCardNumberWatcher(this))

            etVerifyCode.addTextChangedListener(AddCardExpiryWatcher(this))

            binding.etCarrierName.addTextChangedListener(AddCardCounterWatcher(binding, this))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
            // are not added twice when the view is recreated.
            error.observe(viewLifecycleOwner, ErrorResultHandler(this@AddNewCardFragment, this, 0)::invoke)
            carrierBindSuccess.observe(
                viewLifecycleOwner,
                LastStepOrAddCardCallback(this@AddNewCardFragment, 1)
            )
            offlineBindSuccess.observe(
                viewLifecycleOwner,
                CarrierStepCallback(this@AddNewCardFragment, 2)
            )
        }
    }

    override fun onSetup() {}

    companion object {
        @JvmStatic
        fun updateButtonBackground(fragment: AddNewCardFragment) {
            // The theme background appears only when all three fields are marked filled; if any
            // one is unset, the button stays gray.
            val isVisible = fragment.cardNumberFilled && fragment.verifyCodeFilled && fragment.carrierNameFilled
            val drawableResId = if (isVisible) R.drawable.radius_theme_18sp else R.drawable.radius_gray_dark_18sp
            fragment.binding.button.background = fragment.mContext.getDrawable(drawableResId)
        }
    }
}

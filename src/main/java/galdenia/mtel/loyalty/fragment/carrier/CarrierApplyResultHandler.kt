/*
 * A one-argument callback whose work is chosen by kind. Kind 0 handles a general carrier code
 * result for the in-process carrier fragment. Kind 1 fills the pay history detail screen from a
 * bill payment log detail. Any other kind calls exitApp on the application, when it is an
 * InvoiceMonsterApplication, and dismisses an AlertDialog. Each branch casts target and result to
 * its own types, so target, kind and result must match or a ClassCastException is thrown. Kinds 0
 * and 1 ignore a null result and return Unit; the last branch returns null.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import bundle.BundleBuilder
import com.google.gson.Gson
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierApplyViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.expiryTimeMillis
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showSimpleDialog
import galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service.PayHistoryDetailFragment
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.pay_service.BillPaymentLogDetailInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.register_carrier_without_code.GeneralCarrierCode
import java.util.Date

class CarrierApplyResultHandler(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * This constructor always yields a kind-0 handler aimed at the fragment, so results are read
     * as general carrier codes.
     */
    constructor(viewModel: CarrierApplyViewModel, fragment: CarrierApplyInProcessFragment) : this(fragment, 0)

    override fun invoke(
        result: Any?
    ): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as CarrierApplyInProcessFragment
                val generalCarrierCode = result as GeneralCarrierCode?
                generalCarrierCode?.let {
                    // When the e-invoice API is flagged unstable, no code is saved. Instead an OTP
                    // expiry value, computed by expiryTimeMillis from the current time in
                    // milliseconds as text, is stored. The resend timer restarts and the server's
                    // notice title and content are shown.
                    if (it.isEinv_api_not_stable) {
                        AppPrefs.setCarrierOtpTime(fragment.requireContext(), Date().time.toString().expiryTimeMillis())
                        fragment.startResendTimer()
                        showSimpleDialog(
                            fragment.requireContext(),
                            it.einv_api_notice_title,
                            it.einv_api_notice_content,
                            null
                        )
                    } else {
                        // On success the temporary email, phone number and verify code are
                        // blanked. The entered phone number and the returned carrier code are then
                        // saved as barcode data before leaving the screen.
                        AppPrefs.setCarrierTempMemberEmail(fragment.context, "")
                        AppPrefs.setCarrierTempPhoneNumber(fragment.requireContext(), "")
                        AppPrefs.setCarrierTempVerifyCode(fragment.requireContext(), "")
                        AppPrefs.setBarcodePhoneNumber(fragment.context, fragment.phoneNumber)
                        AppPrefs.setPhoneBarcode(fragment.requireContext(), it.generalCarrierCode)
                        // Opens AnyActivity with the barcode title and type 52. CLEAR_TOP with
                        // SINGLE_TOP reuses an instance already in the task and drops the
                        // activities above it. The current activity is then finished.
                        fragment.startActivity(
                            Intent(fragment.activity, AnyActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .putExtras(
                                    BundleBuilder.bundleOf(
                                        "title" to fragment.getString(R.string.carrier_apply_barcode_title),
                                        "type" to 52
                                    )
                                )
                        )
                        fragment.activity?.finish()
                    }
                }
                Unit
            }

            1 -> {
                val fragment = target as PayHistoryDetailFragment
                val payDetailInfo = result as BillPaymentLogDetailInfo?
                payDetailInfo?.let {
                    val title = fragment.title

                    val jsonData = Gson().toJson(payDetailInfo)

                    with(fragment.binding) {
                        // Only fee types 7 and 8 change the agency row. For any other type it
                        // keeps whatever visibility it already had.
                        when (payDetailInfo.feeType) {
                            7 -> {
                                llFeeAgency.visibility = View.VISIBLE
                            }

                            8 -> {
                                llFeeAgency.visibility = View.GONE
                            }
                        }
                        feeAgencyName.text = payDetailInfo.feeAgencyName
                        kgiNoticeNo.text = payDetailInfo.kgiNoticeNo
                        kgiIdnBan.text = payDetailInfo.kgiIdnBan
                        kgiTraAccount.text = payDetailInfo.kgiTraAccount
                        // All three amounts go through formatThousands and then into the same
                        // dollar format string.
                        kgiTxnAmount.text =
                            fragment.getString(
                                R.string.pay_history_detail_dollar_format,
                                formatThousands(payDetailInfo.kgiTxnAmount)
                            )
                        handlingFee.text =
                            fragment.getString(
                                R.string.pay_history_detail_dollar_format,
                                formatThousands(payDetailInfo.handlingFee)
                            )
                        totalAmount.text =
                            fragment.getString(
                                R.string.pay_history_detail_dollar_format,
                                formatThousands(payDetailInfo.totalAmount)
                            )
                    }

                    // Fee type 7 gets the fixed bill payment title, and every other type shows the
                    // record's fee name. The title is set only when the host activity is an
                    // AnyActivity.
                    val titleStr = if (payDetailInfo.feeType == 7) {
                        fragment.getString(R.string.bill_payment_title)
                    } else {
                        payDetailInfo.feeName
                    }
                    (fragment.activity as? AnyActivity)?.setTitleText(titleStr)
                }
                Unit
            }

            // (The serializer-descriptor branch that R8 merged in here stays in kotlinx.serialization.)
            else -> {
                val context = target as Context
                val dialog = result as AlertDialog
                // The exit call is skipped when the application context is some other class, but
                // the dialog is dismissed in both cases.
                if (context.applicationContext is InvoiceMonsterApplication) {
                    (context.applicationContext as InvoiceMonsterApplication).exitApp()
                }
                dialog.dismiss()
                null
            }
        }
    }
}

/**
 * Lets the amount fields call the Int formatter by plain function name; it delegates to the
 * formatThousands extension.
 */
private fun formatThousands(value: Int): String = value.formatThousands()

// The page title that AnyActivity hands over with the intent extras.
private val PayHistoryDetailFragment.title: String? get() = arguments?.getString("title")

/*
 * Shows the details of one bill payment record. onCreateView inflates the layout and subscribes to
 * the view model's error, loading and detail streams. onResume then reads a BillPaymentLogInfo
 * parcel from the arguments and asks the view model to load the detail by its payment id. Results
 * come back through those observers, which toggle the loading overlay, show errors or fill the
 * text fields.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import base.BaseFragment

import com.google.gson.Gson

import app.databinding.PayHistoryDetailBinding

import galdenia.mtel.loyalty.model.pay_service.BillPaymentLogDetailInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_log_list.BillPaymentLogInfo

class PayHistoryDetailFragment(
): BaseFragment() {

    internal lateinit var binding: PayHistoryDetailBinding
    /**
     * Owned by this fragment, so each instance of the screen gets its own view model.
     */
    private val viewModel: PayHistoryViewModel by viewModels({ this })

    override fun initData() {

    }

    fun setErrorMessage(errorResult: Exception?) {

        Toast.makeText(context, errorResult?.message, Toast.LENGTH_LONG).show()
    }

    fun setLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            binding.flLoading.visibility = View.VISIBLE
        } else {
            binding.flLoading.visibility = View.GONE
        }
    }

    /**
     * Amounts are shown with the yuan suffix appended, and backslashes are removed from the
     * payment id before display.
     */
    fun setPaymentDetail(paymentDetailResult: BillPaymentLogDetailInfo?) {
        binding.tvPayAccountNumberData.text = paymentDetailResult?.associated_account
        binding.tvPayNicknameData.text = paymentDetailResult?.bill_account_nickname
        binding.tvPayAccountMoneyData.text = paymentDetailResult?.bill_amount?.toString() + " 元"
        binding.tvPayMoneyData.text = paymentDetailResult?.real_bill_amount?.toString() + " 元"
        binding.tvDiscountMoneyData.text = paymentDetailResult?.bill_discount_amount?.toString() + " 元"
        binding.tvCreditAmountData.text = paymentDetailResult?.credit_card_fee_amount?.toString()  + " 元"
        binding.tvOrderNumberData.text = paymentDetailResult?.order_id
        binding.tvPayResultData.text = paymentDetailResult?.order_status
        binding.tvPayIdyData.text = paymentDetailResult?.payment_id.toString().replace("\\", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PayHistoryDetailBinding.inflate(this.layoutInflater, null, false)
        val repo = viewModel

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // Errors are handed to PayHistoryDetailErrorHandler together with the view model.
        repo.error.observe(viewLifecycleOwner) { PayHistoryDetailErrorHandler(this, repo).invoke(it) }
        repo.loadingState.observe(viewLifecycleOwner, Observer(::setLoadingVisible))
        repo.detail.observe(viewLifecycleOwner, Observer(::setPaymentDetail))

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        val b = arguments ?: return

        // On API 33 and above this uses the typed getParcelable. Older versions fall back to the
        // deprecated untyped call with a safe cast, which gives null if the stored value has
        // another type.
        val data: BillPaymentLogInfo? = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> b.getParcelable("payment_log", BillPaymentLogInfo::class.java)
            else -> @Suppress("DEPRECATION") b.getParcelable("payment_log") as? BillPaymentLogInfo
        }

        Gson().toJson(data)

        if (data==null) {
            return
        }


        val repo = viewModel

        // This runs on every resume, so returning to this screen reloads the detail.
        repo.getBillPaymentLogDetail(data.payment_id)
    }
}

/*
 * Handles the reply to a payment-log detail request. The body is read as text and handed, with a
 * message from the fragment's handler, to AppPrefs.handleBillingResponse. It is then parsed into
 * ResponseData, and on code 2000 the data is converted to BillPaymentLogDetailInfo. Its fee name
 * becomes the page title when the host is an AnyActivity. Its water-bill fields are copied onto
 * the fragment's existing PaymentInfo, and showPaymentInfo displays it. Any exception stops the
 * remaining steps and is printed.
 */
package app.payment;

import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PaymentInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_log_detail.BillPaymentLogDetailInfo;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Response of the payment-log detail request of the Taipei water bill page: fills the fragment's
 * PaymentInfo from the logged payment and shows it. A billing error goes to
 * AppPrefs.handleBillingResponse with what = 62, which reloads the detail.
 */
public final class PaymentLogDetailCallback implements Callback<ResponseBody> {
    /**
     * Its handler, activity, paymentInfo and showPaymentInfo are all used from onResponse, as they
     * are when the reply arrives.
     */
    public final PaymentDetailFragment2 fragment;

    public PaymentLogDetailCallback(PaymentDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            ResponseBody body = response.body();
            if (body != null) {
                // The text is used without HTML or Unicode unescaping; new String uses the
                // platform default charset.
                String json = new String(body.bytes());
                // obtainMessage ties the message to the fragment's handler, so anything
                // handleBillingResponse sends with it arrives there.
                Message msg = fragment.handler.obtainMessage();
                msg.what = 62;
                AppPrefs.handleBillingResponse(fragment.activity, json, msg);
                // Parsed after the billing handler has seen the text, so that handler runs for
                // error and success replies alike.
                ResponseData info = new Gson().fromJson(json, ResponseData.class);
                // 2000 marks a successful request
                if (info.getErrorCode() == 2000) {
                    BillPaymentLogDetailInfo detail = ResponseData.init(info.getData(), BillPaymentLogDetailInfo.class);
                    FragmentActivity pageActivity = fragment.getActivity();
                    // A host that is not an AnyActivity, including a null one from a detached
                    // fragment, keeps its title.
                    if (pageActivity instanceof AnyActivity) {
                        ((AnyActivity) pageActivity).setTitleText(detail.getFee_name());
                    }
                    // The fragment's PaymentInfo is changed in place, so any field not set below
                    // keeps its earlier value.
                    PaymentInfo paymentInfo = fragment.paymentInfo;
                    paymentInfo.setWater_no(detail.getKgi_water_no());
                    paymentInfo.setNotice_no(detail.getKgi_notice_no());
                    paymentInfo.setMeterreading_date(detail.getKgi_meterreading_date());
                    paymentInfo.setPayment_deadline(detail.getKgi_payment_deadline());
                    paymentInfo.setTra_bank_name(detail.getKgi_tra_bank_id());
                    paymentInfo.setTra_account(detail.getKgi_tra_account());
                    paymentInfo.setIdn_ban(detail.getKgi_idn_ban());
                    paymentInfo.setTxn_amount(String.valueOf(detail.getKgi_txn_amount()));
                    paymentInfo.setHandling_charge(detail.getHandling_fee());
                    paymentInfo.setStatus_code(detail.getStatus_code());
                    fragment.showPaymentInfo(paymentInfo);
                }
            }
        } catch (Exception e) {
            // Catches parse and runtime errors as well as IOException; any of them skips the later
            // steps, so the title may be set while showPaymentInfo never runs.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.toString();
    }
}

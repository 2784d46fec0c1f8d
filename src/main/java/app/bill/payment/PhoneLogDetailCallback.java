/*
 * Retrofit callback of the payment-log detail request. onResponse reads the raw body once as a
 * string and hands it first to AppPrefs.handleBillingResponse together with a handler message. It
 * then parses the same string with Gson, and only on error code 2000 copies the logged detail into
 * fragment.paymentInfo, sets the activity title and calls showPaymentInfo. Any exception while
 * reading or parsing is printed and the page is left as it was.
 */
package app.bill.payment;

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
 * Response of the payment-log detail request of the phone bill page: fills the fragment's
 * PaymentInfo from the logged payment and shows it. A billing error goes to
 * AppPrefs.handleBillingResponse with what = 62, which reloads the log.
 */
public final class PhoneLogDetailCallback implements Callback<ResponseBody> {
    public final PaymentDetailFragment fragment;

    public PhoneLogDetailCallback(PaymentDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            ResponseBody body = response.body();
            if (body != null) {
                // OkHttp's bytes() reads the whole body and closes it, so the body can be consumed
                // only once. new String uses the platform charset, which is UTF-8 on Android.
                String json = new String(body.bytes());
                Message msg = fragment.handler.obtainMessage();
                msg.what = 62;
                AppPrefs.handleBillingResponse(fragment.activity, json, msg);
                // Parsed regardless of what handleBillingResponse did. An empty body makes Gson
                // return null, and the resulting NullPointerException on getErrorCode is caught
                // below like any malformed JSON.
                ResponseData info = new Gson().fromJson(json, ResponseData.class);
                // 2000 marks a successful request
                if (info.getErrorCode() == 2000) {
                    BillPaymentLogDetailInfo detail = ResponseData.init(info.getData(), BillPaymentLogDetailInfo.class);
                    FragmentActivity pageActivity = fragment.getActivity();
                    // The title is set only when the page sits in an AnyActivity; otherwise it
                    // stays as it is.
                    if (pageActivity instanceof AnyActivity) {
                        ((AnyActivity) pageActivity).setTitleText(detail.getFee_name());
                    }
                    PaymentInfo paymentInfo = fragment.paymentInfo;
                    paymentInfo.setPhone_number(detail.getKgi_telecom_no());
                    paymentInfo.setCarrier_name(detail.getFee_telecom_operator_name());
                    paymentInfo.setPhone_idn_ban(detail.getKgi_query_info_idn_ban());
                    paymentInfo.setIdn_ban(detail.getKgi_pay_info_idn_ban());
                    paymentInfo.setTra_bank_name(detail.getKgi_tra_bank_id());
                    paymentInfo.setTra_account(detail.getKgi_tra_account());
                    // PaymentInfo holds the amount as text; String.valueOf converts the numeric
                    // amount without any grouping or currency formatting.
                    paymentInfo.setTxn_amount(String.valueOf(detail.getKgi_txn_amount()));
                    paymentInfo.setHandling_charge(detail.getHandling_fee());
                    paymentInfo.setStatus_code(detail.getStatus_code());
                    // The fragment's own PaymentInfo object is filled and passed, so later reads
                    // of fragment.paymentInfo see these values.
                    fragment.showPaymentInfo(paymentInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A failed call only builds the throwable's string, and nothing is shown.
        t.toString();
    }
}

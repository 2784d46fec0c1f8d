/*
 * Shows a bill payment's details and can submit it. onCreateView binds the labels, then displays a
 * PaymentInfo read under "payment"; if a BillPaymentLogInfo under "payment_log" is also present,
 * it hides the pay button and requests that log entry's detail. Tapping confirm runs payBill,
 * which encrypts the request with AesCbcUtils and posts it. On error code 2000, payBill shows a
 * success dialog that leads to AnyActivity. The canPay flag and loadingDialog are shared by every
 * path into payBill, including the Handler route through PaymentLogHandlerCallback.
 */
package app.bill.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PaymentInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_log_list.BillPaymentLogInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.TitledActionDialog;
import galdenia.mtel.loyalty.widgets.dialog.TradingProgressDialog;

import base.BaseFragment;

import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentDetailFragment extends BaseFragment implements View.OnClickListener {
    public FragmentActivity activity;
    public PaymentInfo paymentInfo;
    public BillPaymentLogInfo paymentLog;
    public TradingProgressDialog loadingDialog;
    /**
     * Blocks a second submission while a payment request is in flight; payBill sets it back to
     * true on encryption failure, on network failure and on any response.
     */
    public boolean canPay = true;
    /**
     * Messages from this handler are dispatched to PaymentLogHandlerCallback, which calls payBill
     * for what 61 and loadPaymentLog for what 62.
     */
    public final Handler handler = new Handler(new PaymentLogHandlerCallback(this));
    public View rootView;
    public TextView bankLabel, accountLabel, idnLabel, totalLabel, amountLabel, phoneLabel, carrierLabel, idnBanLabel, payButton, statusLabel, feeLabel;

    /**
     * Left empty; this fragment starts its requests from onCreateView and from the confirm click
     * instead.
     */
    @Override
    public void loadData() {

    }

    /**
     * Submits the current paymentInfo one request at a time: it clears canPay, shows
     * loadingDialog, encrypts the billPayPhone parameters and sends them, and every outcome sets
     * canPay back and dismisses the dialog.
     */
    public final void payBill() {
        if (!canPay) return;
        canPay = false;
        loadingDialog.show();

        ApiPost ap = new ApiPost();
        ApiPost.billPayPhone paramsRaw = ap.new billPayPhone(activity, paymentInfo);
        JsonObject params = AesCbcUtils.encryptObject(paramsRaw);

        // encryptObject yields null when encryption fails; nothing is sent, so the guard and the
        // dialog must be undone here or later taps would be ignored.
        if (params == null) {
            canPay = true;
            loadingDialog.dismiss();
            AppPrefs.showAlertDialog(activity, getString(R.string.encrypt_fail));
            return;
        }

        ExtensionKt.buildApiService(activity)
                .billPayPhone(params)
                .enqueue(new AuthRetryCallback<>(
                        activity,
                        false,
                        new Callback<ResponseBody>() {
                            // Network or conversion failure: the guard is released and the user is
                            // told to try again; no retry is made here.
                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                t.toString();
                                canPay = true;

                                loadingDialog.dismiss();

                                AppPrefs.showAlertDialog(activity, "繳費系統尚未回應，請再試一次。");
                            }

                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> data) {
                                // Released before the body is examined, so a message 61 routed
                                // back through handler can start payBill again.
                                canPay = true;

                                loadingDialog.dismiss();

                                try {
                                    // A null body, as Retrofit gives for a non-success status,
                                    // skips all handling; only the dialog dismissal above takes
                                    // effect.
                                    final ResponseBody it = data.body();
                                    if (it != null) {
                                        // Decoded with the platform default charset, which is
                                        // UTF-8 on Android.
                                        final String json = new String(it.bytes());
                                        final Message message = handler.obtainMessage();
                                        message.what = 61;
                                        // The raw JSON and the message tagged 61 go to
                                        // AppPrefs.handleBillingResponse before this callback
                                        // checks the error code itself.
                                        AppPrefs.handleBillingResponse(activity, json, message);

                                        Gson gson = new Gson();
                                        ResponseData rs = gson.fromJson(json, ResponseData.class);
                                        int errorCode = rs.getErrorCode();
                                        rs.getErrorMsg();
                                        Objects.toString(rs.getData());

                                        // Only error code 2000 produces the success dialog; any
                                        // other code gets no further handling in this callback.
                                        if (errorCode == 2000) {
                                            TitledActionDialog obj = new TitledActionDialog(activity);
                                            obj.iconView.setImageResource(R.drawable.icon_bill_success);
                                            obj.setTitle("恭喜主人 繳費成功");
                                            obj.messageView.setText("您可至「繳費記錄」查詢本次繳費資訊");
                                            obj.setAction("確定", new ClickAction() {
                                                // On confirm, the application's finishAnyActivities
                                                // runs first, then a fresh AnyActivity is started
                                                // with the log title and type 64.
                                                @Override
                                                public void onConfirmed() {
                                                    ((InvoiceMonsterApplication) activity.getApplicationContext()).finishAnyActivities();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("title", activity.getString(R.string.title_log));
                                                    bundle.putInt("type", 64);
                                                    final Intent intent = new Intent(activity, AnyActivity.class);
                                                    intent.putExtras(bundle);
                                                    activity.startActivity(intent);
                                                }
                                            });
                                            obj.show();
                                        }
                                    }
                                } catch (Exception e) {
                                    // An IOException from reading the body or a Gson parse error
                                    // ends here: the trace is printed and the user sees nothing
                                    // more.
                                    e.printStackTrace();
                                }
                            }
                        }));
    }

    /**
     * Fetches one log entry's detail by its payment_id. The pay button is hidden so this view
     * cannot submit. paymentInfo is replaced by an empty instance, which discards any value read
     * from arguments.
     */
    public final void loadPaymentLog() {
        payButton.setVisibility(View.GONE);

        paymentInfo = new PaymentInfo();

        ApiPost ap = new ApiPost();
        ApiPost.billPaymentLogDetail paramsRaw = ap.new billPaymentLogDetail(activity, paymentLog.getPayment_id());
        JsonObject params = AesCbcUtils.encryptObject(paramsRaw);

        // On encryption failure only an alert is shown; the pay button stays hidden.
        if (params == null) {
            AppPrefs.showAlertDialog(activity, getString(R.string.encrypt_fail));
            return;
        }

        // The response goes to PhoneLogDetailCallback with this fragment as host, wrapped first by
        // LoadingCallback and then by AuthRetryCallback.
        ExtensionKt.buildApiService(activity).getBillPaymentLogDetail(params)
                .enqueue(new AuthRetryCallback<>(
                        getActivity(),
                        false,
                        new LoadingCallback<>(getActivity(),
                                new PhoneLogDetailCallback(this)
                        )));
    }

    /**
     * Fills every label from the given PaymentInfo; the status label is visible only when
     * status_code is 2.
     */
    public final void showPaymentInfo(PaymentInfo paymentInfo) {
        accountLabel.setText(paymentInfo.getTra_account());
        idnLabel.setText(paymentInfo.getPhone_idn_ban());
        amountLabel.setText(CommonUtils.formatNumberText(paymentInfo.getTxn_amount()) + " 元");
        phoneLabel.setText(paymentInfo.getPhone_number());
        carrierLabel.setText(paymentInfo.getCarrier_name());
        idnBanLabel.setText(paymentInfo.getIdn_ban());
        bankLabel.setText(paymentInfo.getTra_bank_name());
        feeLabel.setText(CommonUtils.formatNumber(paymentInfo.getHandling_charge()) + " 元");
        statusLabel.setVisibility((paymentInfo.getStatus_code() == 2) ? View.VISIBLE : View.GONE);

        // The total is computed here rather than read from PaymentInfo, from txn_amount parsed as
        // a double and handling_charge; a txn_amount that is not numeric makes parseDouble throw
        // after the other labels are already set.
        totalLabel.setText(CommonUtils.formatNumber(Double.parseDouble(paymentInfo.getTxn_amount()) + paymentInfo.getHandling_charge()) + " 元");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm) {
            payBill();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_payment_detail, container, false);
        // activity is cached here and used by every request and dialog, so it is null until the
        // view is created.
        activity = getActivity();

        loadingDialog = new TradingProgressDialog(activity);

        accountLabel = rootView.findViewById(R.id.tra_account);
        idnLabel = rootView.findViewById(R.id.phone_idn_ban);
        totalLabel = rootView.findViewById(R.id.total_amount);
        amountLabel = rootView.findViewById(R.id.txn_amount);
        feeLabel = rootView.findViewById(R.id.handling_charge);
        phoneLabel = rootView.findViewById(R.id.phone_number);
        carrierLabel = rootView.findViewById(R.id.carrier_name);
        idnBanLabel = rootView.findViewById(R.id.idn_ban);
        bankLabel = rootView.findViewById(R.id.tra_bank_name);
        payButton = rootView.findViewById(R.id.confirm);
        // The pay_button view is always hidden; the confirm view bound as payButton is the pay
        // control.
        rootView.findViewById(R.id.pay_button).setVisibility(View.GONE);
        statusLabel = rootView.findViewById(R.id.status);

        payButton.setOnClickListener(this);

        // Labels are bound before arguments are read because showPaymentInfo and loadPaymentLog
        // write to them. When both extras exist, the info is shown first, and then loadPaymentLog
        // resets paymentInfo.
        if (this.getArguments() != null) {
            paymentInfo = getArguments().getParcelable("payment");
            paymentLog = getArguments().getParcelable("payment_log");
            if (paymentInfo != null)
                showPaymentInfo(paymentInfo);
            if (paymentLog != null)
                loadPaymentLog();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed is inherited from BaseFragment and is set after the base onResume runs.
        resumed = true;
    }
}

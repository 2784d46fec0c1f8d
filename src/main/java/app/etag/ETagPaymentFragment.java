/*
 * Shows an eTag recharge's car number, bank, account, amounts and status, and either submits that
 * recharge or displays a past one. onCreateView binds the text views and then reads the "payment"
 * and "payment_log" arguments. A PaymentInfo is shown at once. A log entry triggers refreshState,
 * which fetches the log detail, rebuilds paymentInfo from it and shows it. A tap on the pay button
 * runs retryRequest, which encrypts paymentInfo, posts it and, on success, shows a dialog. Both
 * requests hand handleBillingResponse a prepared Message on handler whose code leads back to the
 * method that sent it.
 */
package app.etag;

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
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_log_detail.BillPaymentLogDetailInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_log_list.BillPaymentLogInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.TitledActionDialog;
import galdenia.mtel.loyalty.widgets.dialog.TradingProgressDialog;

import base.BaseFragment;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * eTag recharge confirmation (AnyActivity type 83). Shows the PaymentInfo passed as "payment" and
 * pays it with billPayETag, or, given a "payment_log" entry, loads that past recharge and hides the
 * pay button.
 */
public class ETagPaymentFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set to the host activity in onCreateView; the requests and dialogs use it, so none of them
     * may run before then.
     */
    public FragmentActivity activity;
    public View rootView;
    /**
     * The recharge being shown and paid; refreshState replaces it with a new object filled from
     * the log detail.
     */
    public PaymentInfo paymentInfo;
    public BillPaymentLogInfo paymentLog;
    /**
     * Only retryRequest shows and dismisses this dialog; refreshState's request goes through
     * LoadingCallback instead.
     */
    public TradingProgressDialog loadingDialog;
    // true while no payment request is in flight
    public boolean canPay = true;
    /**
     * All of these are bound in onCreateView; showPaymentInfo writes to them, so the view must be
     * created first.
     */
    public TextView carNoText, bankNameText, accountText, amountText, handlingChargeText, totalText, statusText, payButton;

    /**
     * ETagRechargeHandler maps 62 back to refreshState and 66 to retryRequest.
     */
    public final Handler handler = new Handler(new ETagRechargeHandler(this));

    /**
     * Left empty: this screen loads from its arguments in onCreateView rather than through
     * loadData.
     */
    @Override
    public void loadData() {

    }

    /**
     * Loads the logged recharge; the pay button is hidden, since it was already paid.
     */
    public void refreshState() {
        // The button is hidden before the request, so it stays hidden even if encryption or the
        // request fails.
        payButton.setVisibility(View.GONE);
        // paymentInfo gets fields only from a 2000 response; until then it is empty, so a
        // "payment" argument shown earlier is dropped from it.
        paymentInfo = new PaymentInfo();
        // The body wraps the log's payment_id. A null result from encryptObject ends the method
        // with an alert, and no request is sent.
        JsonObject params = AesCbcUtils.encryptObject(new ApiPost().new billPaymentLogDetail(activity, paymentLog.getPayment_id()));
        if (params == null) {
            AppPrefs.showAlertDialog(activity, getString(R.string.alert_data_encrypt_error));
            return;
        }
        ExtensionKt.buildApiService(activity).getBillPaymentLogDetail(params).enqueue(
                new AuthRetryCallback<>(getActivity(), false, new LoadingCallback<>(getActivity(), new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            ResponseBody body = response.body();
                            if (body != null) {
                                String json = new String(body.bytes());
                                // The message carries what 62, so if handleBillingResponse sends
                                // it to handler, refreshState runs again.
                                Message msg = handler.obtainMessage();
                                msg.what = 62;
                                AppPrefs.handleBillingResponse(activity, json, msg);
                                ResponseData data = new Gson().fromJson(json, ResponseData.class);
                                // Any other error code leaves the screen as it was before the
                                // request.
                                if (data.getErrorCode() == 2000) {
                                    BillPaymentLogDetailInfo detail = ResponseData.init(data.getData(), BillPaymentLogDetailInfo.class);
                                    if (getActivity() instanceof AnyActivity) {
                                        ((AnyActivity) getActivity()).setTitleText(detail.getFee_name());
                                    }
                                    paymentInfo.setCar_no(detail.getKgi_car_no());
                                    paymentInfo.setTra_bank_name(detail.getKgi_tra_bank_id());
                                    paymentInfo.setTra_account(detail.getKgi_tra_account());
                                    // txn_amount is stored as text, because showPaymentInfo both
                                    // formats it and parses it from a String.
                                    paymentInfo.setTxn_amount(String.valueOf(detail.getKgi_txn_amount()));
                                    paymentInfo.setHandling_charge(detail.getHandling_fee());
                                    paymentInfo.setStatus_code(detail.getStatus_code());
                                    showPaymentInfo(paymentInfo);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while reading or parsing the body is printed, and the
                            // screen is left unchanged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.toString();
                    }
                })));
    }

    /**
     * Sends the recharge; canPay lets only one request be in flight.
     */
    public void retryRequest() {
        // canPay returns to true when encryption fails and in both callbacks below.
        if (!canPay) return;
        canPay = false;
        loadingDialog.show();
        JsonObject params = AesCbcUtils.encryptObject(new ApiPost().new billPayETag(activity, paymentInfo));
        if (params == null) {
            canPay = true;
            loadingDialog.dismiss();
            AppPrefs.showAlertDialog(activity, getString(R.string.alert_data_encrypt_error));
            return;
        }
        // No LoadingCallback is used here; loadingDialog takes its place and is dismissed in both
        // callbacks.
        ExtensionKt.buildApiService(activity).payBillETag(params).enqueue(new AuthRetryCallback<>(activity, false, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // canPay is reset before parsing, so a body that fails to parse still re-enables
                // paying.
                canPay = true;
                loadingDialog.dismiss();
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        String json = new String(body.bytes());
                        Message msg = handler.obtainMessage();
                        // What 66 maps back to retryRequest, so handleBillingResponse can resend
                        // the payment through handler; canPay is already true by then.
                        msg.what = 66;
                        AppPrefs.handleBillingResponse(activity, json, msg);
                        ResponseData data = new Gson().fromJson(json, ResponseData.class);
                        if (data.getErrorCode() == 2000) {
                            TitledActionDialog dialog = new TitledActionDialog(activity);
                            dialog.iconView.setImageResource(R.drawable.icon_bill_success);
                            dialog.setTitle("恭喜主人 儲值成功");
                            dialog.messageView.setText("您可至「繳費記錄」查詢本次儲值資訊");
                            // Confirming calls the application's finishAnyActivities, then opens
                            // AnyActivity with type 64 and the bill-payment menu title.
                            dialog.setAction("確定", new ClickAction() {
                                @Override
                                public void onConfirmed() {
                                    ((InvoiceMonsterApplication) activity.getApplicationContext()).finishAnyActivities();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", activity.getString(R.string.nav_bill_payment_menu));
                                    bundle.putInt("type", 64);
                                    activity.startActivity(new Intent(activity, AnyActivity.class).putExtras(bundle));
                                }
                            });
                            dialog.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure, the guard and the progress dialog are reset and an alert
                // is shown.
                canPay = true;
                loadingDialog.dismiss();
                AppPrefs.showAlertDialog(activity, "繳費系統尚未回應，請再試一次。");
            }
        }));
    }

    /**
     * txn_amount must be plain numeric text, since the total is parsed from it.
     */
    public void showPaymentInfo(PaymentInfo paymentInfo) {
        carNoText.setText(paymentInfo.getCar_no());
        bankNameText.setText(paymentInfo.getTra_bank_name());
        accountText.setText(paymentInfo.getTra_account());
        amountText.setText(CommonUtils.formatNumberText(paymentInfo.getTxn_amount()) + " 元");
        handlingChargeText.setText(CommonUtils.formatNumber(paymentInfo.getHandling_charge()) + " 元");
        statusText.setVisibility(paymentInfo.getStatus_code() == 2 ? View.VISIBLE : View.GONE);
        // The total is txn_amount parsed as a double plus handling_charge. For example, "500" and
        // 15 give 515 before formatting. The status line is visible only for status_code 2.
        totalText.setText(CommonUtils.formatNumber(Double.parseDouble(paymentInfo.getTxn_amount()) + paymentInfo.getHandling_charge()) + " 元");
    }

    @Override
    public void onClick(View v) {
        // Only the pay button has this listener, so clicks from any other id are ignored.
        if (v.getId() == R.id.confirm) {
            retryRequest();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before the arguments are read, because showPaymentInfo and refreshState
        // write into them.
        rootView = inflater.inflate(R.layout.fragment_etag_payment, container, false);
        activity = getActivity();
        loadingDialog = new TradingProgressDialog(activity);
        carNoText = rootView.findViewById(R.id.etag_car_no);
        bankNameText = rootView.findViewById(R.id.tra_bank_name);
        accountText = rootView.findViewById(R.id.tra_account);
        amountText = rootView.findViewById(R.id.txn_amount);
        handlingChargeText = rootView.findViewById(R.id.handling_charge);
        totalText = rootView.findViewById(R.id.total_amount);
        statusText = rootView.findViewById(R.id.status);
        payButton = rootView.findViewById(R.id.confirm);
        payButton.setOnClickListener(this);
        if (getArguments() != null) {
            // Either argument may be absent. When both are present, the payment is shown first and
            // then replaced once the log detail arrives.
            paymentInfo = getArguments().getParcelable("payment");
            paymentLog = getArguments().getParcelable("payment_log");
            if (paymentInfo != null) showPaymentInfo(paymentInfo);
            if (paymentLog != null) refreshState();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed is a flag inherited from the base class; it is set after super.onResume runs.
        resumed = true;
    }
}

/*
 * Displays one water-bill payment and can submit it. onCreateView binds the views and reads two
 * arguments. A "payment" PaymentInfo is rendered at once by showPaymentInfo. A "payment_log"
 * BillPaymentLogInfo hides the pay button and starts an encrypted detail request answered by
 * PaymentLogDetailCallback. Tapping the pay button runs submitPayment, which blocks double
 * submission with the requesting flag and posts the encrypted paymentInfo. On error code 2000 it
 * shows a dialog whose action calls finishAnyActivities on the application and then opens a new
 * AnyActivity.
 */
package app.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import base.BaseFragment;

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
import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;
import galdenia.mtel.loyalty.widgets.dialog.TitledActionDialog;
import galdenia.mtel.loyalty.widgets.dialog.TradingProgressDialog;

import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentDetailFragment2 extends BaseFragment implements View.OnClickListener {
    public View rootView;
    public FragmentActivity activity;
    // true while no payment request is in flight
    public boolean requesting = true;

    public TextView waterNoText;
    public TextView noticeNoText;
    public TextView meterDateText;
    public TextView deadlineText;
    public TextView bankNameText;
    public TextView accountText;
    public TextView idnBanText;
    public TextView amountText;
    public TextView handlingChargeText;
    public TextView totalText;
    public TextView payButton;
    public TextView statusText;
    /**
     * Shown for the payment request only; submitPayment dismisses it on all three exits:
     * encryption failure, response and failure.
     */
    public TradingProgressDialog loadingDialog;

    /**
     * This is the object submitPayment sends. It comes from the "payment" argument, or is replaced
     * by an empty instance in loadPaymentDetail.
     */
    public PaymentInfo paymentInfo;
    public BillPaymentLogInfo paymentLog;

    /**
     * Messages obtained in submitPayment's response (what = 68) are handed to
     * AppPrefs.handleApiError with this handler as target; BillQueryHandlerCallback decides what
     * they do.
     */
    public final Handler handler = new Handler(new BillQueryHandlerCallback(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_payment_detail, container, false);

        activity = getActivity();
        loadingDialog = new TradingProgressDialog(activity);

        waterNoText = rootView.findViewById(R.id.water_no_text);
        noticeNoText = rootView.findViewById(R.id.notice_no_text);
        accountText = rootView.findViewById(R.id.payment_account_text);
        bankNameText = rootView.findViewById(R.id.payment_bank_text);
        totalText = rootView.findViewById(R.id.payment_total_text);
        idnBanText = rootView.findViewById(R.id.idn_ban_text);
        amountText = rootView.findViewById(R.id.payment_amount_text);
        handlingChargeText = rootView.findViewById(R.id.handling_charge_text);
        meterDateText = rootView.findViewById(R.id.meterreading_date_text);
        deadlineText = rootView.findViewById(R.id.payment_deadline_text);
        payButton = rootView.findViewById(R.id.pay_button);
        // The confirm view in this layout is hidden, so payButton is the only action shown.
        rootView.findViewById(R.id.confirm).setVisibility(View.GONE);
        statusText = rootView.findViewById(R.id.payment_status_text);

        payButton.setOnClickListener(this);

        // Both arguments may be present. The "payment" values are drawn first, then
        // loadPaymentDetail swaps paymentInfo for an empty object, so the field no longer matches
        // the text on screen. The pay button is hidden in that case, so submitPayment can't send
        // the empty object from a tap.
        if (getArguments() != null) {
            paymentInfo = getArguments().getParcelable("payment");
            paymentLog = getArguments().getParcelable("payment_log");
            if (paymentInfo != null) showPaymentInfo(paymentInfo);
            if (paymentLog != null) loadPaymentDetail();
        }

        return rootView;
    }

    /**
     * Precondition: paymentLog is non-null, because its payment id is read; onCreateView checks
     * this before calling.
     */
    public void loadPaymentDetail() {
        // A logged payment is only viewed, so the pay button is removed before anything else can
        // fail.
        payButton.setVisibility(View.GONE);
        paymentInfo = new PaymentInfo();
        PaymentLogDetailCallback loadingCallback = new PaymentLogDetailCallback(this);
        ApiPost apiPost = new ApiPost();
        ApiPost.billPaymentLogDetail detailParams = apiPost.new billPaymentLogDetail(activity, paymentLog.getPayment_id());
        JsonObject apiJson = AesCbcUtils.encryptObject(detailParams);
        // If encryption yields null, the user is alerted and no request is sent; the pay button
        // stays hidden.
        if (apiJson == null) {
            AppPrefs.showAlertDialog(activity, getString(R.string.alert_data_encrypt_error));
            return;
        }
        Call<ResponseBody> callback = ExtensionKt.buildApiService(activity).getBillPaymentLogDetail(apiJson);
        // The reply passes through AuthRetryCallback and LoadingCallback before reaching
        // PaymentLogDetailCallback, which holds this fragment.
        callback.enqueue(new AuthRetryCallback<>(getActivity(), false, new LoadingCallback<>(getActivity(), loadingCallback)));
    }

    public void showPaymentInfo(PaymentInfo paymentInfo) {
        waterNoText.setText(paymentInfo.getWater_no());
        noticeNoText.setText(paymentInfo.getNotice_no());
        accountText.setText(paymentInfo.getTra_account());
        idnBanText.setText(paymentInfo.getIdn_ban());
        bankNameText.setText(paymentInfo.getTra_bank_name());
        amountText.setText(CommonUtils.formatNumberText(paymentInfo.getTxn_amount()) + " 元");
        meterDateText.setText(paymentInfo.getMeterreading_date());
        // The amount is formatted from its string with formatNumberText, while the numeric
        // handling charge uses formatNumber.
        handlingChargeText.setText(CommonUtils.formatNumber(paymentInfo.getHandling_charge()) + " 元");
        deadlineText.setText(paymentInfo.getPayment_deadline());
        // The status line is visible only when status_code is exactly 2.
        statusText.setVisibility(paymentInfo.getStatus_code() == 2 ? View.VISIBLE : View.GONE);
        // The total is the parsed amount plus the charge. For example, "350" and 15 give 365.0,
        // which is then formatted. A non-numeric amount throws NumberFormatException here, after
        // the other fields are already set, and totalText is left unchanged.
        double txnFee = Double.parseDouble(paymentInfo.getTxn_amount()) + paymentInfo.getHandling_charge();
        totalText.setText(CommonUtils.formatNumber(txnFee) + " 元");
    }

    public void submitPayment() {
        // requesting becomes false here and returns to true on every completion path. A second tap
        // before the reply therefore sends nothing.
        if (!requesting) return;
        requesting = false;
        loadingDialog.show();
        ApiPost apiPost = new ApiPost();
        ApiPost.billPayTaipeiWater payParams = apiPost.new billPayTaipeiWater(activity, paymentInfo);
        JsonObject apiJson = AesCbcUtils.encryptObject(payParams);
        if (apiJson == null) {
            // Without resetting the flag and dismissing the dialog, an encryption failure would
            // leave the button locked and the spinner up for good.
            requesting = true;
            loadingDialog.dismiss();
            AppPrefs.showAlertDialog(activity, getString(R.string.alert_data_encrypt_error));
            return;
        }
        ExtensionKt.buildApiService(activity).billPayTaipeiWater(apiJson).enqueue(new AuthRetryCallback<>(activity, false, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Unlocking before parsing means a malformed body that throws below still lets the
                // user retry.
                requesting = true;
                loadingDialog.dismiss();
                try {
                    if (response.body() != null) {
                        String responseString = new String(response.body().bytes());
                        // A message with what = 68 is passed to handleApiError along with the raw
                        // response text.
                        Message responseMessage = handler.obtainMessage();
                        responseMessage.what = 68;
                        FragmentActivity currentActivity = activity;
                        AppPrefs.handleApiError(currentActivity, responseString, responseMessage);
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        ResponseData responseBody = gson.fromJson(responseString, ResponseData.class);
                        String errorCode = String.valueOf(responseBody.getErrorCode());
                        String errorMessage = responseBody.getErrorMsg();
                        String data = Objects.toString(responseBody.getData());
                        // Only error code 2000 leads to the dialog; any other code produces no
                        // further UI in this method.
                        if (responseBody.getErrorCode() == 2000) {
                            TitledActionDialog titledDialog = new TitledActionDialog(activity);
                            titledDialog.iconView.setImageResource(R.drawable.ic_congratulation);
                            titledDialog.setTitle("恭喜主人 繳費成功");
                            titledDialog.messageView.setText("您可至「繳費記錄」查詢本次繳費資訊");
                            titledDialog.setAction("確定", new ActionClickListener() {
                                @Override
                                public void onConfirmed() {
                                    ((InvoiceMonsterApplication) activity.getApplicationContext()).finishAnyActivities();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", activity.getString(R.string.nav_bill_payment_menu));
                                    bundle.putInt("type", 64);
                                    activity.startActivity(new Intent(activity, AnyActivity.class).putExtras(bundle));
                                }
                            });
                            titledDialog.show();
                        }
                    }

                } catch (Exception e) {
                    // Parse errors are only printed; the flag and dialog were already reset above.
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure unlocks the button, dismisses the spinner and asks the user to
                // try again.
                requesting = true;
                loadingDialog.dismiss();
                t.toString();
                AppPrefs.showAlertDialog(activity, "繳費系統尚未回應，請再試一次。");
            }
        }));
    }

    @Override
    public void onClick(View v) {
        // Only pay_button is handled; clicks from other views do nothing.
        switch (v.getId()) {
            case R.id.pay_button:
                submitPayment();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the resumed flag inherited from BaseFragment.
        resumed = true;
    }

    @Override
    public void loadData() {

    }
}
